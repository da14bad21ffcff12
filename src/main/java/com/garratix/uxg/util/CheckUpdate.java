/*
 * Starts an app update check. checkUpdate gathers the client type, sub-version, minimum version
 * and installed version code into a CheckUpdateDto. It hands that to CheckUpdateNew along with a
 * JavaWebS web method and the callback set through setInterface.
 */
package com.garratix.uxg.util;

import android.app.Activity;

import com.jalvevan.newupdate.dto.CheckUpdateDto;
import com.jalvevan.newupdate.update.CheckUpdateInterface;
import com.jalvevan.newupdate.update.CheckUpdateNew;
import com.jalvevan.newupdate.update.UpdateCommfun;
import com.garratix.uxg.R;

/**
 * 新的更新版本
 */
public class CheckUpdate {

    private Activity context;

    CheckUpdateInterface mInterface;

    public CheckUpdate(Activity context) {
        this.context = context;
    }

    public void checkUpdate(int flag, String channelCode) {
        CheckUpdateDto checkUpdateDto = new CheckUpdateDto();
        checkUpdateDto.setChannelCode("RCJ");
        checkUpdateDto.setAppDeviceType(context.getResources().getString(R.string.clientSource));
        checkUpdateDto.setAppSubversionCode(context.getResources().getString(R.string.subversion));
        // The addversion resource must hold an integer string, or parseInt throws
        // NumberFormatException.
        checkUpdateDto.setAppMiniVersion(Integer.parseInt(context.getResources().getString(R.string.addversion)));
        checkUpdateDto.setAppVersionCode("" + UpdateCommfun.getVersionCode(context));
        CheckUpdateNew checkUpdateNew = new CheckUpdateNew(context, checkUpdateDto);
        checkUpdateNew.setWebMethod(new JavaWebS(context, null));
        // setInterface must run before checkUpdate, since the field is read only here.
        checkUpdateNew.setInterface(mInterface);
        checkUpdateNew.checkUpdate(flag);
    }

    public void setInterface(CheckUpdateInterface update) {
        this.mInterface = update;
    }
}
