/*
 * Shows a grid of ten enterprise-service categories, each an icon and a label built by getData and
 * drawn through MyAdapter, and opens a listing screen for the tapped category. onCreate registers
 * the activity with ExitApplication, makes the back bar call finish, and binds the adapter and the
 * item click listener to the grid. A tap turns the position into a label from arr, and
 * startActivity sends that label on only when CheckingToken.checking succeeds.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.list.EnterpriseServiceListActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class EenterpriseServiceActivity extends Activity implements View.OnClickListener {
	/**
	 * Bundle key for the chosen category label; it is public and static, so other classes can
	 * refer to the same key.
	 */
	public static String INTENT_BUNDLE_KEY_CATEGORY_NAME = "INTENT_BUNDLE_KEY_CATEGORY_NAME";
    private RelativeLayout acbar_back_rl;
    private LocationHotCityGrdView grdView;
    private MyAdapter adapter;
    /**
     * Labels looked up by grid position on a tap; they must stay in the same order as the tiles
     * from getData, or tapping one tile opens another category.
     */
    private String[] arr = { "软件开发", "融资担保", "上市辅导","法律咨询", "财务会计", "商标专利","展会会务", "广告传媒", "工商注册", "营销策划", };
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eenterprise_service);
		ExitApplication.getInstance().addActivity(this);
		
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        
        grdView = (LocationHotCityGrdView) findViewById(R.id.grid_view);
		adapter = new MyAdapter(getData());
		grdView.setAdapter(adapter);
		grdView.setOnItemClickListener(onItemClickListener);
	}

	
	private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position,
				long id) {
			// Bounds check: with ten labels, position 9 passes (10 >= 10), while position 10 is
			// skipped instead of throwing.
			if(arr != null && arr.length >= position + 1){
				startActivity(arr[position]) ;
			}
		}
	};
	
	
	/**
	 * Overloads Activity.startActivity with a String argument; the Intent is only built and
	 * launched when CheckingToken.checking returns true, otherwise the tap does nothing here.
	 */
	private void startActivity(String categoryName){
		if(CheckingToken.checking(this)){
			Intent intent = new Intent(this, EnterpriseServiceListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString(INTENT_BUNDLE_KEY_CATEGORY_NAME, categoryName);
				intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acbar_back_rl:
			finish();
			break;
		}
	}
   

	/**
	 * Adapter over the Bean list; a null list reports zero items, so the grid stays empty.
	 */
	class MyAdapter extends BaseAdapter{
		private List<Bean> list;
		private LayoutInflater inflater;
		
		public MyAdapter(List<Bean> list) {
			super();
			this.list = list;
			inflater = LayoutInflater.from(EenterpriseServiceActivity.this);
		}

		@Override
		public int getCount() {
			return list==null ? 0 : list.size();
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
			ViewHolder holder = null;
			// A new row inflates the tile layout without attaching it to parent, which leaves that
			// to the grid; a recycled row reuses the holder stored as its tag.
			if(convertView==null){
				convertView = inflater.inflate(R.layout.activity_eenterprise_service_grid_view_every_one, parent,false);
				holder = new ViewHolder();
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag() ;
			}
			// The holder only carries the label and icon id of the current position; the ImageView
			// and TextView are looked up again on every call.
			Bean bean = list.get(position);
			holder.str = bean.getStr() ;
			holder.imgId = bean.getImgId();
			
			ImageView img = (ImageView) convertView.findViewById(R.id.img);
			TextView hint = (TextView) convertView.findViewById(R.id.hint);
			img.setImageResource(holder.imgId);
			hint.setText(holder.str);
			return convertView;
		}
		
		class ViewHolder{
			private String str ;
			private int imgId ;
		}
	}
	
	
	/**
	 * Pairs a label with a drawable resource id for one grid tile.
	 */
	class Bean{
		private String str ;
		private int imgId ;
		public Bean(String str, int imgId) {
			super();
			this.str = str;
			this.imgId = imgId;
		}
		public String getStr() {
			return str;
		}
		public void setStr(String str) {
			this.str = str;
		}
		public int getImgId() {
			return imgId;
		}
		public void setImgId(int imgId) {
			this.imgId = imgId;
		}
	}

	/**
	 * Builds the ten tiles in display order, and arr must mirror this order.
	 */
	private List<Bean> getData(){
		List<Bean> list = new ArrayList<Bean>() ;
		list.add(new Bean("软件开发", R.drawable.fwruanjiankaifa)) ;
		list.add(new Bean("融资担保", R.drawable.fwrongzhidanbao)) ;
		list.add(new Bean("上市辅导", R.drawable.fwshangshifudao)) ;
		list.add(new Bean("法律咨询", R.drawable.fwfalvzhixun)) ;
		list.add(new Bean("财务会计", R.drawable.fwcaiwukuaiji)) ;
		list.add(new Bean("商标专利", R.drawable.fwshangbiaozhuanli)) ;
		list.add(new Bean("展会会务", R.drawable.fwzhanhuihuiwu)) ;
		list.add(new Bean("广告传媒", R.drawable.fwguanggaochuanmei)) ;
		list.add(new Bean("工商注册", R.drawable.fwgongshangzhuche)) ;
		list.add(new Bean("营销策划", R.drawable.fwyingxiaochehua)) ;
		return list ;
	}
}
