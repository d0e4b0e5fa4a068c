/*
 * Lists Wi-Fi P2P peer devices in a RecyclerView, showing each device's name, address and a status
 * word. onCreateViewHolder inflates item_device, attaches an ActionClickListener3 holding this
 * adapter to the row view and wraps it in a DeviceViewHolder. onBindViewHolder fills the three
 * texts for one position and stores that position as the row view's tag. DeviceSelectionListener
 * declares an onItemClick(int position) callback, held in the public listener field.
 */
package app.adapters;

import android.net.wifi.p2p.WifiP2pDevice;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lorvizo.listeners.ActionClickListener3;

import com.app.smartswitchmobile.transfermydata.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    public DeviceListAdapter.DeviceSelectionListener listener;
    /**
     * The caller's own list, not a copy, since the constructor only casts it; later changes to
     * that list show here after the adapter is notified.
     */
    public final List<WifiP2pDevice> devices;

    public static interface DeviceSelectionListener {
        public void onItemClick(int position);
    }

    /**
     * Accepts a list of any WifiP2pDevice subtype; the unchecked cast works because this adapter
     * only reads elements from it.
     */
    public DeviceListAdapter(List<? extends WifiP2pDevice> devices) {
        this.devices = (List<WifiP2pDevice>) devices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        // Attached once per created view rather than once per bind, and given no position; the
        // only per-row position data is the tag set in onBindViewHolder.
        v.setOnClickListener(new ActionClickListener3(this,6));
        return new DeviceListAdapter.DeviceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceListAdapter.DeviceViewHolder deviceHolder = (DeviceListAdapter.DeviceViewHolder) holder;
        deviceHolder.deviceNameView.setText(devices.get(position).deviceName);
        deviceHolder.deviceAddressView.setText(devices.get(position).deviceAddress);
        TextView deviceDetailsView = deviceHolder.deviceDetailsView;
        int deviceStatus = devices.get(position).status;
        String deviceStateString = null;
        // Turns the status int into the label written here, e.g. 3 gives usable and 0 gives
        // connected; any value outside 0 to 4 shows unknown.
        switch (deviceStatus){
            case 0:
                deviceStateString="connected";
                break;
            case 1:
                deviceStateString="Inviting";
                break;
            case 2:
                deviceStateString="Failure";
                break;
            case 3:
                deviceStateString="usable";
                break;
            case 4:
                deviceStateString="unavailable";
                break;
            default:
                deviceStateString="unknown";
                break;

        }
        deviceDetailsView.setText(deviceStateString);
        // Rewritten on every bind, so a recycled view carries the position it now shows rather
        // than the one it showed before.
        deviceHolder.itemView.setTag(position);
        // Logs each bound device at error level, so every bind adds three log lines.
        Log.e("DeviceAdapter","Address  :  "+devices.get(position).deviceAddress);
        Log.e("DeviceAdapter","Name     :  "+devices.get(position).deviceName);
        Log.e("DeviceAdapter","Status   :  "+devices.get(position).status);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final TextView deviceNameView;
        public final TextView deviceAddressView;
        public final TextView deviceDetailsView;

        /**
         * Finds the three text views once per inflated row; a missing id fails here through the
         * null check instead of on a later bind.
         */
        public DeviceViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tv_deviceName);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_deviceName)");
            deviceNameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_deviceAddress);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_deviceAddress)");
            this.deviceAddressView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tv_deviceDetails);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_deviceDetails)");
            this.deviceDetailsView = (TextView) findViewById3;

        }
    }
}
