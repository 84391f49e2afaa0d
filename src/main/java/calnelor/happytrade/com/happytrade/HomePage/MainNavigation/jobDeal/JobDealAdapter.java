/*
 * Adapter that shows one job row for each JobDealBean in the list it is given. It holds the
 * caller's own list, so calls to notifyDataSetChanged in the activity pick up that list's changes.
 * getView reuses a recycled row when one is passed in, copies every field of the bean into that
 * row's ViewHolder and then fills the text views from the holder. Address and salary go through
 * converters: the address drops parts that contain "null", and the salary number is mapped to one
 * of four range labels.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.R;

public class JobDealAdapter extends BaseAdapter {
    private List<JobDealBean> list;
    private Activity activity;
    private LayoutInflater inflater;

    public JobDealAdapter(List<JobDealBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; rows have no stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;

        // The holder is created with a new row and stored as its tag, so a recycled row brings its
        // holder back with it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_job_deal_listview_every_one, parent, false);
            vh = new ViewHolder();
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // position is this adapter's own index; the ListView header is not counted here, which is
        // why the activity maps clicks with position - 1.
        JobDealBean jobDealBean = list.get(position);
        vh.recruitCompany = jobDealBean.getRecruitCompany();
        vh.createTime = jobDealBean.getCreateTime();
        vh.jobId = jobDealBean.getJobId();
        vh.skillLable = jobDealBean.getSkillLable();
        vh.headPhoto = jobDealBean.getHeadPhoto();
        vh.title = jobDealBean.getTitle();
        vh.username = jobDealBean.getUsername();

        vh.workNature = jobDealBean.getWorkNature();
        vh.address = jobDealBean.getAddress();
        vh.userId = jobDealBean.getUserId();
        vh.schooling = jobDealBean.getSchooling();
        vh.money = jobDealBean.getMoney();
        vh.account = jobDealBean.getAccount();
        vh.experience = jobDealBean.getExperience();
        vh.industry = jobDealBean.getIndustry();
        vh.positionName = jobDealBean.getPositionName();

        //初始化控件
        initView(position, convertView, parent, vh);

        return convertView;
    }

    private void initView(int position, View convertView, ViewGroup parent, ViewHolder vh) {
        // Views are looked up on every call; the holder stores data, not view references.
        TextView po_name = (TextView) convertView.findViewById(R.id.posiTionName);
        TextView salary = (TextView) convertView.findViewById(R.id.salary);
        TextView address = (TextView) convertView.findViewById(R.id.address);
        TextView education_background = (TextView) convertView.findViewById(R.id.education_background);
        TextView experience = (TextView) convertView.findViewById(R.id.experience);
        TextView company_name = (TextView) convertView.findViewById(R.id.company_name);

        po_name.setText(vh.positionName);
        education_background.setText(vh.schooling);
        experience.setText(vh.experience);
        company_name.setText(vh.recruitCompany);

        setAddress(address, vh.address);
        setSalary(salary, vh.money);

    }

    /**
     * 地址的转换
     *
     * @param address
     */
    private void setAddress(TextView address, String addressStr) {
        // With a null view or a null address string, the method returns before setting any text.
        if (address == null || addressStr == null) {
            return;
        }
        String releaseAddressStr = "";
        // Parts are joined in order, and any part containing "null" is dropped. For
        // example, "A-null" becomes "A".
        if (addressStr.contains("-")) {
            String[] arr = addressStr.split("-");
            for (int z = 0; z < arr.length; z++) {
                if (arr[z].contains("null")) {
                    continue;
                }
                releaseAddressStr = releaseAddressStr + arr[z] + "-";
            }
            // The trailing "-" is removed.
            if (releaseAddressStr.endsWith("-")) {
                releaseAddressStr = releaseAddressStr.substring(0, releaseAddressStr.length() - 1);
            }
        }
        address.setText(releaseAddressStr);
    }

    /**
     * 工资的转换
     *
     * @param salary
     * @param money
     */
    private void setSalary(TextView salary, String money) {
        if (salary == null || money == null) {
            return;

        }
        String[] moneyRanges = {"0-3000", "3000-5000", "5000-10000", "10000-900000000"};
        String[] moneyArr2 = {"3K以下", "3K-5K", "5K-10K", "10K以上"};
        int tempMoney = 0;
        try {
            // A value that fails to parse leaves tempMoney at 0, so it shows the lowest label.
            tempMoney = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The bounds overlap at 3000, 5000 and 10000, and the first matching branch wins: 3000
        // shows the first label, 5000 the second and 5001 the third. A negative value or one above
        // 900000000 matches no branch and sets no text.
        if (tempMoney >= 0 && tempMoney <= 3000) {
            salary.setText(moneyArr2[0]);
        } else if (tempMoney >= 3000 && tempMoney <= 5000) {
            salary.setText(moneyArr2[1]);
        } else if (tempMoney >= 5000 && tempMoney <= 10000) {
            salary.setText(moneyArr2[2]);
        } else if (tempMoney >= 10000 && tempMoney <= 900000000) {
            salary.setText(moneyArr2[3]);
        }
    }

    /**
     * Holds a copy of the bean's fields for one row; only positionName, schooling, experience,
     * recruitCompany, address and money are read back for display.
     */
    class ViewHolder {

        private String recruitCompany;
        private String createTime;
        private int jobId;
        private String skillLable;
        private String headPhoto;
        private String title;
        private String username;


        private String workNature;
        private String address;
        private String userId;
        private String schooling;
        private String money;
        private String account;
        private String experience;
        private String industry;
        private String positionName;
    }
}
