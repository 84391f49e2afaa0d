/*
 * Shows followed governments as list rows, reusing the person-row layout from project details.
 * Each row loads the avatar with Picasso and sets the name. The address goes into the company_name
 * view. The badge is picked from authState, and a tap opens GovermentActivity for that entry's
 * user id.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.govermentf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.R;

/**
 * 关注的政府列表，点击进入政府详情
 */
public class AttentionGovermentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AttentionGovermentBean> list;
    private Context context;

    public AttentionGovermentAdapter(Context context, List<AttentionGovermentBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // convertView is reused when the ListView supplies one, and every view is rebound
            // below, so no value from a previous row remains.
            convertView = inflater.inflate(R.layout.activity_project_details_person_content, parent, false);
        }
        // Declared final so the click listener below can capture it.
        final AttentionGovermentBean bean = list.get(position);
        Picasso.with(context).load(bean.getHeadPhoto()).into((CircleImageView) convertView.findViewById(R.id.header_person));
        ((TextView) convertView.findViewById(R.id.userName)).setText(bean.getUserName());
        // Position, extra image and divider stay hidden for every row. After this, authState "2"
        // selects the yirenzheng badge and any other value selects v; authState must not be null,
        // because equals is called on it.
        convertView.findViewById(R.id.position).setVisibility(View.GONE);
        convertView.findViewById(R.id.other_img).setVisibility(View.GONE);
        convertView.findViewById(R.id.divider_project).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.company_name)).setText(bean.getAddress());
        ((ImageView) convertView.findViewById(R.id.authentication)).setBackgroundResource(
                bean.getAuthState().equals("2") ? R.drawable.yirenzheng : R.drawable.v);
        //点击进入政府详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind and replaces the one on a recycled row, so a
                // tap always opens the entry currently shown.
                Intent intent = new Intent(context, GovermentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_USER_TYPE", "3");
                // The user type is sent as "3" and the id as a string, so userId 42 becomes "42".
                bundle.putString("INTEN_USER_ID", "" + bean.getUserId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
