package com.landaria.service.dto;

import java.io.Serializable;

//'自定义习惯'
public class CustomHabit implements Serializable {

}
