/*
 * Binds Wi-Fi access points to list rows. Each row shows the network name, a signal icon whose
 * level comes from getRssiLevel, and a security icon hidden only for security value 0. A row whose
 * name matches the localized "join other network" string gets accent text and an arrow background.
 * Other rows get normal text and lose that background.
 */
package com.garratix.uxg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.espressif.provisioning.WiFiAccessPoint;
import com.garratix.uxg.R;

import java.util.List;

public class WifiListAdapter extends BaseQuickAdapter<WiFiAccessPoint, BaseViewHolder> {
    public WifiListAdapter(List<WiFiAccessPoint> data) {
        super(R.layout.item_wifi_access_point, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WiFiAccessPoint item) {
        helper.setText(R.id.tv_wifi_name, item.getWifiName());

        ImageView ivWifiRssi = helper.getView(R.id.iv_wifi_rssi);
        // The level chooses a drawable from the icon's level list, from 0 for weakest to 3 for
        // strongest.
        ivWifiRssi.setImageLevel(getRssiLevel(item.getRssi()));

        if (item.getSecurity() == 0) {
            helper.getView(R.id.iv_wifi_security).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_wifi_security).setVisibility(View.VISIBLE);
        }

        // The special entry is found by comparing its name with the localized string, so it
        // depends on getWifiName returning exactly that text.
        if (item.getWifiName().equals(StringUtils.getString(R.string.join_other_network))) {
            helper.setText(R.id.tv_wifi_name, item.getWifiName());
            helper.setTextColor(R.id.tv_wifi_name, ColorUtils.getColor(R.color.color_5330b9));
            helper.getView(R.id.iv_wifi_rssi).setVisibility(View.VISIBLE);
            helper.setBackgroundResource(R.id.iv_wifi_rssi, R.drawable.ic_right_arrow);
        } else {
            // A recycled row of the "join other network" entry loses its accent colour and arrow.
            helper.setTextColor(R.id.tv_wifi_name, ColorUtils.getColor(R.color.text_main));
            helper.setBackgroundResource(R.id.iv_wifi_rssi, 0);
        }
    }

    /**
     * Buckets signal strength in dBm into four levels. Above -50 gives 3, -50 to -60 gives 2, -61
     * to -67 gives 1, and anything lower gives 0. For example, -50 fails the first test but passes
     * rssi >= -60, so it returns 2, and -70 returns 0.
     */
    private int getRssiLevel(int rssi) {
        if (rssi > -50) {
            return 3;
        } else if (rssi >= -60) {
            return 2;
        } else if (rssi >= -67) {
            return 1;
        } else {
            return 0;
        }
    }
}
