/*
 * Declares an empty public class with no fields or methods.
 */
package com.garratix.uxg.popup;

public class HabitPopup {}
