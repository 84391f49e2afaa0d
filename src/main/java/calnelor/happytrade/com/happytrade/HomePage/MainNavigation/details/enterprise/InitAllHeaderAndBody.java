/*
 * Builds an enterprise profile screen from an already resolved EnterpriseResolveJson. It inflates
 * three views: a contact header with photo and certification badge, a header of counts, and a body
 * of company details. Each view is filled from the JSON getters and then appended to the given
 * LinearLayout in that order. The counts header is always inflated and has its listeners wired by
 * RLBnGroupHelper, but it is only added when isPersonage is false.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.RLBnGroupHelper;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.R;

/**
 * The activity is kept in a field and also passed straight to RLBnGroupHelper.
 */
public class InitAllHeaderAndBody {
    private Activity activity;
    /**
     * Precondition: json must have been resolved, because authState is dereferenced below. Views
     * are inflated with attachToRoot false, so nothing appears until the addView calls at the end,
     * and their order sets the on-screen order.
     */
    public void init(EnterpriseResolveJson json, final LinearLayout llMian, LayoutInflater inflater, Context context, Activity activity, boolean isPersonage) {
        this.activity=activity;
        View headerOne2=inflater.inflate(R.layout.activity_personge_header_view_one2, llMian,false);
        CircleImageView circle_img00=(CircleImageView)headerOne2.findViewById(R.id.circle_img);
        // Picasso loads the photo URL asynchronously and sets the image when it arrives.
        Picasso.with(context).load(json.getHeadPhoto()).into(circle_img00);
        ImageView img01=(ImageView)headerOne2.findViewById(R.id.authentication);
        String haveCertification=json.getAuthState();
        // Only the exact string "2" shows the certified badge; every other value, including "",
        // falls to the other icon.
        if(haveCertification.equals("2"))
            img01.setImageResource(R.drawable.yirenzheng);
        else
            img01.setImageResource(R.drawable.v);
        TextView tv00=(TextView)headerOne2.findViewById(R.id.companyname);
        tv00.setText(json.getCompanyName());
        TextView tv01=(TextView)headerOne2.findViewById(R.id.phone);
        tv01.setText("电话："+json.getMobile());
        TextView tv02=(TextView)headerOne2.findViewById(R.id.email);
        tv02.setText("邮箱："+json.getEmail());
        TextView tv03=(TextView)headerOne2.findViewById(R.id.address);
        tv03.setText(json.getAddress());


        View headerTwo1=inflater.inflate(R.layout.activity_personge_header_view_two1, llMian,false);
        TextView tv20=(TextView)headerTwo1.findViewById(R.id.tv_01);
        tv20.setText(json.getProjectNumber());
        TextView tv21=(TextView)headerTwo1.findViewById(R.id.tv_11);
        tv21.setText(json.getFundsNumber());
        TextView tv22=(TextView)headerTwo1.findViewById(R.id.tv_21);
        tv22.setText(json.getActivityNumber());
        TextView tv23=(TextView)headerTwo1.findViewById(R.id.tv_31);
        tv23.setText(json.getJobhuntingNumber());
        TextView tv24=(TextView)headerTwo1.findViewById(R.id.tv_41);
        tv24.setText(json.getServiceNumber());
        // The click handlers are bound with the profile's userId even for a personage page, where
        // this view is never added.
        new RLBnGroupHelper().initRLGroupListenner(headerTwo1,json.getUserId(),activity);




        View bodyOne2=inflater.inflate(R.layout.activity_personge_body_view_one2, llMian,false);
        LinearLayout business_circle_ll=(LinearLayout)bodyOne2.findViewById(R.id.business_circle_ll);
        // The business-circle row in this shared layout is hidden for enterprises.
        business_circle_ll.setVisibility(View.GONE);   //商圈隐藏
        TextView content=(TextView)bodyOne2.findViewById(R.id.content);
        content.setText(json.getIntroduction());
        TextView field=(TextView)bodyOne2.findViewById(R.id.field);
        field.setText(json.getCompanyField());
        TextView need=(TextView)bodyOne2.findViewById(R.id.need);
        need.setText(json.getCompanyBusNeeds());
        TextView property=(TextView)bodyOne2.findViewById(R.id.property);
        property.setText(json.getCompanyNature());
        TextView industry=(TextView)bodyOne2.findViewById(R.id.industry);
        industry.setText(json.getCompanyIndustry());
        TextView scale=(TextView)bodyOne2.findViewById(R.id.scale);
        scale.setText(json.getCompanyScale());
        TextView website=(TextView)bodyOne2.findViewById(R.id.website);
        website.setText(json.getCompanyWWW());





        llMian.addView(headerOne2);
        // For a personage page the counts header is skipped, so the body comes directly after the
        // contact header.
        if(!isPersonage) llMian.addView(headerTwo1);

        llMian.addView(bodyOne2);

    }
}
