/*
 * Feeds a ListView of industry rows, one per IndustryBean, each showing an icon, the industry name
 * and a line with the project count and formatted money total. The icon comes from a fixed
 * name-to-drawable table built once in the constructor, so it depends on the exact industry name
 * text. getView recycles row views through a ViewHolder stored as the view's tag, copies the
 * bean's fields into it, and hands it to initView, which looks up the child views and fills them.
 */
package calnelor.happytrade.com.happytrade.HomePage.HotIndustry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyString;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyStringFactory;

public class IndustryAdapter extends BaseAdapter {

    private List<IndustryBean> lists;
    private LayoutInflater inflater;
    /**
     * Maps exact industry-name strings to drawable ids; filled once by add and read on every row
     * bind.
     */
    private Map<String,Integer> IDs;
    public IndustryAdapter(List<IndustryBean> lists) {
        this.lists = lists;
        // The inflater is built from the static MainActivity.context rather than from the parent
        // view, so that field must be set before the adapter is created.
        inflater = LayoutInflater.from(MainActivity.context);
        IDs = new HashMap<>();
        add(IDs);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A row is inflated and tagged with a fresh holder only when nothing is recycled; a
        // recycled row reuses the holder in its tag, whose fields are overwritten below for the
        // new position.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_industry_classify_list_view_every_one, viewGroup, false);
            viewHolder = new ViewHolder();
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        IndustryBean industryBean = this.lists.get(i);
        viewHolder.imgId = industryBean.getImgId();
        viewHolder.industryName = industryBean.getIndustryName();
        viewHolder.sumNumber = industryBean.getSumNumber();
        viewHolder.sumMoney = industryBean.getSumMoney();
        initView(viewHolder,view,i);
        return view;
    }

    private void initView(ViewHolder vh,View view,int i) {
        ImageView imgView = (ImageView) view.findViewById(R.id.img_hh);
        TextView industryTv = (TextView) view.findViewById(R.id.industry_tv_hh);
        TextView detailsTv = (TextView) view.findViewById(R.id.details_tv_hh);
        // Unknown industries fall back to the launcher icon
        Integer mappedId = IDs.get(vh.industryName);
        // A name missing from the map yields null, which is turned into 0 before the check.
        int id = mappedId == null ? 0 : mappedId;
        if (id==0){
            imgView.setImageResource(R.mipmap.ic_launcher);
        } else {
            imgView.setImageResource(id);
        }
        industryTv.setText(vh.industryName);
        MoneyStringFactory factory = MoneyStringFactory.getInstance();
        // A formatter is requested from the factory on every bind; a bean with sumNumber "3" shows
        // "项目数量3个，项目金额" followed by whatever that formatter makes of sumMoney.
        MoneyString moneyString =factory.createMoneyString("INDUSTRY_HOT");
        detailsTv.setText("项目数量" + vh.sumNumber + "个，项目金额" + moneyString.getMoneyString(vh.sumMoney));
    }


    /**
     * Keys must match the server's industry names character for character; any name absent here
     * gets the launcher icon.
     */
    private void add(Map<String,Integer> map){
        map.put("生物医药",R.drawable.ashengwu);
        map.put("旅游休闲",R.drawable.alvyou);
        map.put("制造业",R.drawable.azhizhao);
        map.put("批发零售", R.drawable.apifa);
        map.put("房地产业",R.drawable.afangdi);
        map.put("交通运输",R.drawable.ajiaotong);
        map.put("冶金矿产",R.drawable.akaungchan);
        map.put("建筑建材",R.drawable.ajianzhu);
        map.put("信息软件",R.drawable.axingxi);
        map.put("金融",R.drawable.ajinrong);
        map.put("教育",R.drawable.ajiaoyu);
        map.put("现代服务业",R.drawable.axiandai);
        map.put("生态环保",R.drawable.ashengtai);
        map.put("市政基建",R.drawable.ashizheng);
        map.put("文体娱乐",R.drawable.awenti);
        map.put("社会保障",R.drawable.ashehui);
        map.put("水电燃气",R.drawable.ashuidian);
        map.put("农林牧渔",R.drawable.alongling);
        map.put("其他",R.drawable.ajinru);
    }

    /**
     * Holds the values of the bean currently bound to a recycled row view.
     */
    public class ViewHolder {
        public int imgId;
        public String industryName;
        public String sumNumber;
        public String sumMoney;
    }
}
