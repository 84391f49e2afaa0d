/*
 * Renders a list of AttentionFundBean as rows of a fund list layout and opens the fund detail
 * screen when a row is tapped. getView either inflates a new row and tags it with a fresh
 * ViewHolder, or reuses a recycled row together with its tag. It then copies every field of the
 * current bean into that holder and calls initView, which looks up the row's child views and fills
 * them from the holder. The row's click listener reads fundsId back from the tag at tap time and
 * passes it to startFundDetails.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.fundf;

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

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails.FundDetailsActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyString;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyStringFactory;

public class AttentionFundAdapter extends BaseAdapter {

    /**
     * May be null; getCount treats a null list as empty.
     */
    private List<AttentionFundBean> list;
    private LayoutInflater inflater;

    public AttentionFundAdapter(List<AttentionFundBean> list, Context context) {
        this.list = list;
        // The inflater's context is reused later to load images and to start the detail activity.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the adapter can be set before any data has arrived.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so position must be below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row gets a fresh ViewHolder stored as its tag; a recycled row brings back the
        // holder it was tagged with.
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row to parent itself.
            convertView = inflater.inflate(R.layout.activity_find_fund_lmyist_view_every_one, parent,
                    false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /***保存进ViewHolder**/
        //base information
        AttentionFundBean bean = list.get(position);
        // Every field is overwritten on each bind. A recycled holder therefore carries the current
        // bean's values, including the fundsId that its click listener reads.
        viewHolder.logo = bean.getLogo();
        viewHolder.headPhoto = bean.getHeadPhoto();
        viewHolder.qualityName = bean.getQualityName();
        viewHolder.lable = bean.getLable();
        viewHolder.vipLevel = bean.getVipLevel();
        viewHolder.companyName = bean.getCompanyName();
        viewHolder.type = bean.getType();
        viewHolder.investmentWay = bean.getInvestmentWay();
        viewHolder.investment = bean.getInvestment();
        viewHolder.userType = bean.getUserType();
        viewHolder.userAddress = bean.getUserAddress();
        viewHolder.photos = bean.getPhotos();
        viewHolder.createtime = bean.getCreatetime();
        viewHolder.title = bean.getTitle();
        viewHolder.username = bean.getUsername();
        viewHolder.posiTionName = bean.getPosiTionName();
        viewHolder.authState = bean.getAuthState();
        viewHolder.address = bean.getAddress();
        viewHolder.userId = bean.getUserId();
        viewHolder.fundsId = bean.getFundsId();
        viewHolder.account = bean.getAccount();
        // The holder stores data rather than views, so initView runs findViewById for each child
        // on every bind.
        initView(position, convertView, parent, viewHolder);
        return convertView;
    }

    private void initView(int position, View convertView, ViewGroup parent, ViewHolder viewHolder) {
        ImageView img_circle = (ImageView) convertView.findViewById(R.id.img_circle);
        // A photo is loaded only when headPhoto is non-null and longer than three characters.
        // Otherwise no load is made and the image view is left as it was.
        if (viewHolder.headPhoto != null && viewHolder.headPhoto.length() > 3) {
            Picasso.with(inflater.getContext()).load(viewHolder.headPhoto).into(img_circle);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(viewHolder.username);

        TextView position_tv = (TextView) convertView.findViewById(R.id.position_tv);
        position_tv.setText(viewHolder.posiTionName);

        ImageView img_small = (ImageView) convertView.findViewById(R.id.img_small);
        // Switching on a String calls equals on it, so authState must not be null. "2" selects the
        // yirenzheng drawable; any other value, including "", selects weirenzheng.
        switch (viewHolder.authState) {
            case "2":
                img_small.setImageResource(R.drawable.yirenzheng);
                break;
            default:
                img_small.setImageResource(R.drawable.weirenzheng);
        }

        TextView company = (TextView) convertView.findViewById(R.id.company);
        company.setText(viewHolder.companyName);

        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(viewHolder.title);

        TextView money_tv = (TextView) convertView.findViewById(R.id.money_tv);
        // The investment text is formatted by the MoneyString the factory returns for the key
        // TODAY_INCREASED; only the 投资金额： label is added here.
        MoneyString moneyString = MoneyStringFactory.getInstance()
                .createMoneyString("TODAY_INCREASED");
        money_tv.setText("投资金额：" + moneyString.getMoneyString(viewHolder.investment));

        // The listener is set again on every bind and takes fundsId from the tapped view's tag at
        // click time, not from position. It therefore follows whatever bean the recycled row
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the int into text; for example, 42 becomes "42".
                startFundDetails(inflater.getContext(), ((ViewHolder) v.getTag()).fundsId + "");
            }
        });
    }

    /**
     * Starts FundDetailsActivity with the id under the Bundle key PROJECT_ID, so the receiving
     * screen must read that same key.
     */
    private void startFundDetails(Context context, String FUNDID) {
        Intent intent = new Intent(context, FundDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PROJECT_ID",FUNDID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * base information
     */ class ViewHolder {

        /**
         * One holder per row view, holding copies of the bean's fields. initView shows only
         * headPhoto, username, posiTionName, authState, companyName, title and investment, and the
         * click listener reads fundsId.
         */
        private String logo;
        private String headPhoto;
        private String qualityName;
        private String lable;
        private String vipLevel;
        private String companyName;
        private String type;
        private String investmentWay;
        private String investment;
        private String userType;
        private String userAddress;
        private String photos;
        private String createtime;
        private String title;
        private String username;
        private String posiTionName;
        private String authState;
        private String address;
        private String userId;
        /**
         * Kept as an int, matching the bean, and turned into a string only when the detail screen
         * is opened.
         */
        private int fundsId;
        private String account;

        /**
         * getView creates holders with this constructor and then sets each field directly.
         */
        public ViewHolder() {
        }

        /**
         * Takes the same 21 values in the same order as AttentionFundBean's constructor.
         */
        public ViewHolder(String logo, String headPhoto, String qualityName, String lable, String vipLevel, String companyName, String type, String investmentWay, String investment, String userType,
                          String userAddress, String photos, String createtime, String title, String username, String posiTionName,
                          String authState, String address, String userId, int fundsId, String account) {
            this.logo = logo;
            this.headPhoto = headPhoto;
            this.qualityName = qualityName;
            this.lable = lable;
            this.vipLevel = vipLevel;
            this.companyName = companyName;
            this.type = type;
            this.investmentWay = investmentWay;
            this.investment = investment;
            this.userType = userType;
            this.userAddress = userAddress;
            this.photos = photos;
            this.createtime = createtime;
            this.title = title;
            this.username = username;
            this.posiTionName = posiTionName;
            this.authState = authState;
            this.address = address;
            this.userId = userId;
            this.fundsId = fundsId;
            this.account = account;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getQualityName() {
            return qualityName;
        }

        public void setQualityName(String qualityName) {
            this.qualityName = qualityName;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInvestmentWay() {
            return investmentWay;
        }

        public void setInvestmentWay(String investmentWay) {
            this.investmentWay = investmentWay;
        }

        public String getInvestment() {
            return investment;
        }

        public void setInvestment(String investment) {
            this.investment = investment;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPosiTionName() {
            return posiTionName;
        }

        public void setPosiTionName(String posiTionName) {
            this.posiTionName = posiTionName;
        }

        public String getAuthState() {
            return authState;
        }

        public void setAuthState(String authState) {
            this.authState = authState;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the same value that the click listener reads directly from the field.
         */
        public int getFundsId() {
            return fundsId;
        }

        public void setFundsId(int fundsId) {
            this.fundsId = fundsId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }

}
