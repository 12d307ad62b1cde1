/*
 * Lists order counts either per employee or per street in a RecyclerView, choosing which list to
 * use by the mark passed to the constructor. Both lists are read once, as Gson-decoded JSON, from
 * the app's shared preferences when the adapter is built, so the stored entries must be written
 * before construction, and setItems only redraws what was loaded then. Each bound row carries a
 * tag list of id, order count and name, which the row's click handler passes to the registered
 * OnRecyclerViewItemClickListener.
 */
package cn.braneria.yuebaidealer.view.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.braneria.yuebaidealer.R;
import cn.braneria.yuebaidealer.bean.OrderCountsBean;
import cn.braneria.yuebaidealer.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderRankAdapter extends RecyclerView.Adapter<OrderRankAdapter.ViewHolder> implements
        View.OnClickListener {

    /**
     * Employee rows decoded from the "empstatisBean" preference; used only when mark equals
     * AppConfig.PARAM_EMP.
     */
    private List<OrderCountsBean.DataBean.EmpBean> list;
    /**
     * Street rows decoded from the "streetstatisList" preference; used only when mark equals
     * AppConfig.PARAM_STREET.
     */
    private List<OrderCountsBean.DataBean.StreetBean> streetBean;
    public Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Selects which list drives the count and binding; a value matching neither constant gives
     * zero rows.
     */
    private String mark;
    private int mChildCount = 0;

    public OrderRankAdapter(Context context, String mark) {
        this.context = context;
        this.mark = mark;
        SharedPreferences preferences = context.getSharedPreferences(AppConfig.SHARED_PATH, Context.MODE_PRIVATE);
        String empListJson = preferences.getString("empstatisBean", null);
        if (empListJson != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OrderCountsBean.DataBean.EmpBean>>() {
            }.getType();
            List<OrderCountsBean.DataBean.EmpBean> alterSamples = new ArrayList<>();
            // The TypeToken keeps the generic element type for Gson, so the entries decode as
            // EmpBean objects instead of untyped maps.
            alterSamples = gson.fromJson(empListJson, type);
            list = alterSamples;
        }
        String streetListJson = preferences.getString("streetstatisList", null);
        if (streetListJson != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OrderCountsBean.DataBean.StreetBean>>() {
            }.getType();
            List<OrderCountsBean.DataBean.StreetBean> alterSamples = gson.fromJson(streetListJson, type);

            streetBean = alterSamples;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_position, parent, false);
        // 将创建的View注册点击事件
        v.setOnClickListener(v2->{
            // The tag is read at click time, so a recycled row reports the data of the position it
            // was last bound to; nothing is sent while no listener is registered.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v2, (List) v2.getTag());
            }
        });
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both views are made visible on every bind, which resets any visibility left from the
        // row's earlier use.
        holder.ivMore.setVisibility(View.VISIBLE);//显示让他出现
        holder.tvRight.setVisibility(View.VISIBLE);

        // Tag layout: index 0 is the id string, 1 the order count, 2 the display name; listeners
        // read these by index.
        ArrayList<Object> listTag = new ArrayList<>();//创建一个集合来控制选择视图的监听
        if (mark.equals(AppConfig.PARAM_EMP)) {
            holder.tvPositionName.setText(list.get(position).getEmpName());
            holder.tvPositionAddress.setText(list.get(position).getEmpStreet());
            holder.tvRight.setText(list.get(position).getOrderCount() + "");
            String id = list.get(position).getEmpId();//返回人员的id
            listTag.add(0, id);
            listTag.add(1, list.get(position).getOrderCount());
            listTag.add(2, list.get(position).getEmpName());
        } else if (mark.equals(AppConfig.PARAM_STREET)) {
            // Street rows have no address, so the address view is removed from the layout and the
            // name takes its width.
            holder.tvPositionAddress.setVisibility(View.GONE);//隐藏地址并让他让左边的文字充满
            holder.tvPositionName.setText(streetBean.get(position).getStreetName());
            holder.tvRight.setText(streetBean.get(position).getOrderCount() + "");
            String id = streetBean.get(position).getStreetId();//返回街道的id
            listTag.add(0, id);
            listTag.add(1, streetBean.get(position).getOrderCount());
            listTag.add(2, streetBean.get(position).getStreetName());
        }
        holder.itemView.setTag(listTag);
    }

    /**
     * Only calls notifyDataSetChanged; the lists are not re-read from preferences, so newly stored
     * data shows only in a newly built adapter.
     */
    public void setItems() {
        //刷新页面
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mark.equals(AppConfig.PARAM_EMP)) {
            count = list.size();
        } else if (mark.equals(AppConfig.PARAM_STREET)) {
            count = streetBean.size();
        }
        return count;
    }

    /**
     * Passes the clicked view's tag to the listener, the same payload the row listener set in
     * onCreateViewHolder sends.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
//            要传的时机，用tag
            mOnItemClickListener.onItemClick(v, (List) v.getTag());
        }
    }

    //设置一个对外RecyclerView条目也的监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //自定义一个RecyclerView的监听事件
    public interface OnRecyclerViewItemClickListener {
        /**
         * data is the tag list built in onBindViewHolder: id, order count, name.
         */
        void onItemClick(View view, List data);//回调参数加个data，以便传递数据
    }

    //ViewHoulder可以使得我们避免重复的去创建视图，使得现实更加流畅
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_position_name)
        TextView tvPositionName;
        @Bind(R.id.tv_position_address)
        TextView tvPositionAddress;
        @Bind(R.id.tv_right)
        TextView tvRight;
        @Bind(R.id.iv_more)
        ImageView ivMore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
