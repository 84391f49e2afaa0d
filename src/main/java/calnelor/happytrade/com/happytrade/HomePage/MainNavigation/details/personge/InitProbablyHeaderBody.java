/*
 * Builds the top of a person's profile page from an already parsed PersongeResolveJson. It
 * inflates three views: a header card with photo, badge and contact lines, a row of counts, and a
 * body with signature, field, needs and a hobby grid. Each view is filled, and then they are
 * appended to the given LinearLayout in the order header, counts, body. The counts row is left out
 * when the page is the user's own. The counts row also gets its listeners from RLBnGroupHelper,
 * using the viewed user's id.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.R;

/**
 * 初始化 主要头部与身体
 */
public class InitProbablyHeaderBody {

    // activity
    private Activity activity;


    /**
     * Expects resolveJson to have been filled by resolve() already. The views are inflated with
     * attachToRoot false, so nothing appears until the addView calls at the end. Calling this
     * twice on the same container without clearing it appends a second copy of every view.
     */
    public void init(final PersongeResolveJson resolveJson, LinearLayout other_ll_00,
                     LayoutInflater inflater, Context context,
                     final Activity activity, boolean isPersonage) {
        this.activity = activity;


        View headerOne;

        // get headerOne
        headerOne = inflater.inflate(R.layout.activity_personge_header_view_one1, other_ll_00, false);
        // circle_img
        CircleImageView circle_img = (CircleImageView) headerOne.findViewById(R.id.circle_img);

        // Picasso loads the head photo asynchronously, so the circle image stays empty until the
        // download finishes.
        Picasso.with(context)
                .load(resolveJson.getHeadPhoto())
                .into(circle_img);
        // authentication
        ImageView authentication = (ImageView) headerOne.findViewById(R.id.authentication);
        String authState = resolveJson.getAuthState();
        // Only an auth state of exactly "2" gets the verified badge, and every other value gets
        // the other drawable. authState must not be null, because equals is called on it.
        if(authState.equals("2")) {
            authentication.setImageResource(R.drawable.yirenzheng);
        } else {
            authentication.setImageResource(R.drawable.v);
        }
        // userName
        TextView userName = (TextView) headerOne.findViewById(R.id.userName);
        userName.setText(resolveJson.getUserName());
        // position
        TextView position = (TextView) headerOne.findViewById(R.id.position);
        position.setText(resolveJson.getPositionName());
        // phone
        TextView phone = (TextView) headerOne.findViewById(R.id.phone);
        // The phone and email lines carry fixed labels before their values, while the name,
        // position and company are shown bare.
        phone.setText("电话：" + resolveJson.getMobile());
        // email
        TextView email = (TextView) headerOne.findViewById(R.id.email);
        email.setText("邮箱：" + resolveJson.getEmail());
        // company_name
        TextView company_name = (TextView) headerOne.findViewById(R.id.company_name);
        company_name.setText(resolveJson.getCompanyName());

        // get headerAnther
        View headerAnther = inflater.inflate(R.layout.activity_personge_header_view_two1, other_ll_00,
                false);


        // 项目数量 tv_01
        TextView tv_01 = (TextView) headerAnther.findViewById(R.id.tv_01);
        // The five counts are shown exactly as the getters return them, with no formatting.
        tv_01.setText(resolveJson.getProjectNumber());
        // 融资数量
        TextView tv_11 = (TextView) headerAnther.findViewById(R.id.tv_11);
        tv_11.setText(resolveJson.getFundsNumber());
        // 活动数量
        TextView tv_21 = (TextView) headerAnther.findViewById(R.id.tv_21);
        tv_21.setText(resolveJson.getActivityNumber());
        // 招聘数量
        TextView tv_31 = (TextView) headerAnther.findViewById(R.id.tv_31);
        tv_31.setText(resolveJson.getJobhuntingNumber());
        // 服务数量
        TextView tv_41 = (TextView) headerAnther.findViewById(R.id.tv_41);
        tv_41.setText(resolveJson.getServiceNumber());

        // The listeners are attached even when isPersonage is true and the row is never added to
        // the container.
        new RLBnGroupHelper()
                .initRLGroupListenner(headerAnther, resolveJson.getUserId(), activity);

        // get body
        View body;
        body = inflater.inflate(R.layout.activity_personge_body_view_one1, other_ll_00, false);

        // findViewById
        // signature
        TextView signature = (TextView) body.findViewById(R.id.signature);
        signature.setText(resolveJson.getSignature());

        // business_circle_ll
        LinearLayout business_circle_ll = (LinearLayout) body.findViewById(R.id.business_circle_ll);
        // The business circle section is hidden in every case, whatever the data holds.
        business_circle_ll.setVisibility(View.GONE);

        // field
        TextView field = (TextView) body.findViewById(R.id.field);
        field.setText(resolveJson.getGoodatfield());
        // need
        TextView need = (TextView) body.findViewById(R.id.need);
        need.setText(resolveJson.getMyneeds());

        // GridView
        LocationHotCityGrdView grid_view = (LocationHotCityGrdView) body.findViewById(R.id.grid_view);
        // handle data
        String[] array = null;
        // 爱好
        String likes = resolveJson.getHobby();


        // The hobby string is split on commas, one grid cell per piece, so "a,b,c" gives three
        // cells. An empty string gives one empty cell, and null gives a single "未知" cell.
        if (likes != null) {
            array = likes.split(",");
        } else {
            array = new String[] {"未知"};
        }


        // adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                R.layout.activity_personge_body_view_one1_grid_view_every_tv, array);
        grid_view.setAdapter(adapter);

        // add
        other_ll_00.addView(headerOne);
        // On the user's own page the counts row is skipped, so the body follows the header
        // directly.
        if (!isPersonage) {
            other_ll_00.addView(headerAnther);
        }
        other_ll_00.addView(body);

    }
}
