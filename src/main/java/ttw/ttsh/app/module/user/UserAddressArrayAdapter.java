/*
 * Builds one swipeable row per AddressModel for the address list. getView binds each row through
 * ViewHolder, fills in the name, phone and full address, and gives the default address a distinct
 * background. The delete, edit and default views and the row itself carry their AddressModel as a
 * tag. The click listeners are built with this adapter and get the address from the clicked view.
 * items is the same list the adapter was constructed with.
 */
package ttw.ttsh.app.module.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.module.user.model.AddressModel;

/**
 * 类的介绍:地址管理适配器
 */
public class UserAddressArrayAdapter extends ArrayAdapter<AddressModel> {
    Context context;
    /**
     * One listener instance shared by every row's delete and edit views; the address comes from
     * the clicked view's tag.
     */
    View.OnClickListener actionClickListener = new AddressActionClickListener(this);
    List<AddressModel> items;
    private int layoutId;

    public UserAddressArrayAdapter(Context context, int layout, List<AddressModel> models) {
        super(context, layout, models);
        this.layoutId = layout;
        this.items = models;
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The passed-in view is not reused; a new row is inflated and a new holder bound on every
        // call.
        View convertView = App.getInflater().inflate(layoutId, null);
        ViewHolder holder = new ViewHolder(this, convertView);
        AddressModel item = getItem(position);

        SwipeLayout mSwipeLayout = holder.mSwipeLayout;
        // The surface view carries its own SwipeLayout as tag so SwipeToggleListener can reach it
        // from the clicked view.
        mSwipeLayout.getSurfaceView().setTag(mSwipeLayout);
        mSwipeLayout.getSurfaceView().setOnClickListener(new SwipeToggleListener(this));

        holder.del_tv.setTag(getItem(position));
        holder.edit_tv.setTag(getItem(position));
        holder.del_tv.setOnClickListener(actionClickListener);
        holder.edit_tv.setOnClickListener(actionClickListener);
        // The default address gets p_address_bg2, every other row a transparent surface.
        if (item.isDef()) {
            mSwipeLayout.getSurfaceView().setBackgroundResource(R.drawable.p_address_bg2);
        } else {
            mSwipeLayout.getSurfaceView().setBackgroundResource(android.R.color.transparent);
        }

        // Keyed tag on the row view, under the ExtraKey.JSONOBJECT_KEY resource id, holding the
        // same AddressModel.
        convertView.setTag(ExtraKey.JSONOBJECT_KEY.getResId(), getItem(position));
        holder.default_btn.setTag(getItem(position));
        // A new DefaultAddressClickListener is made for each row, unlike the shared action
        // listener.
        holder.default_btn.setOnClickListener(new DefaultAddressClickListener(this));
        holder.name_tv.setText(item.name);
        holder.phone_tv.setText(item.phone);
        holder.address_tv.setText(item.getFullAddress());
        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor; adapter is kept as a back
     * reference.
     */
    public static class ViewHolder {
        final UserAddressArrayAdapter adapter;
        @Bind(R.id.user_address_adapter_name_tv)
        TextView name_tv;
        @Bind(R.id.user_address_adapter_address_tv)
        TextView address_tv;
        @Bind(R.id.user_address_adapter_default_btn)
        TextView default_btn;
        @Bind(R.id.user_address_adapter_edit_tv)
        public TextView edit_tv;
        @Bind(R.id.user_address_adapter_del_tv)
        public TextView del_tv;
        @Bind(R.id.user_address_adapter_phone_tv)
        TextView phone_tv;
        @Bind(R.id.user_address_adapter_sl_activity)
        SwipeLayout mSwipeLayout;

        public ViewHolder(UserAddressArrayAdapter adapter, View convertView) {
            this.adapter = adapter;
            ButterKnife.bind(this, convertView);
        }
    }


}
