/*
 * Builds the scrolling body of an enterprise-service detail screen from the parsed data in
 * resloveJson and installs it in the XScrollView. initXScrollViewContent inflates the content
 * layout and fills the title, investment, avatar, verification badge and a user block chosen by
 * user type. It then attaches an expandable description and the comment ListView before swapping
 * the view into the scroll container. Because the list sits inside a scroll view,
 * setListViewHeight sizes it to show every row, and it runs again whenever the host activity
 * reports new comment data. The activity passed in must be an EnterpriseServiceDetailsActivity,
 * because it is cast to one to register that callback.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.EnterpriseServiceDetailsActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.EnterpriseServiceDetailsResloveJson;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment.CommentAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment.CommentBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.UnflodHelper;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment.StartIssuerDetailsListenner;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyString;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyStringFactory;

public class EenterpriseServiceXScrollViewContentHelper {
	private EnterpriseServiceDetailsResloveJson resloveJson ;
	private Activity activity ;
	private List<CommentBean> commentList ; 
	private CommentAdapter commentAdapter ;
	private ListView listViewComment ;
	private XScrollView xScrollView ; 
	/**
	 * Keeps references to objects owned by the caller; later refreshes go through commentAdapter.
	 */
	public EenterpriseServiceXScrollViewContentHelper(EnterpriseServiceDetailsResloveJson resloveJson, Activity activity,
			List<CommentBean> commentList, CommentAdapter commentAdapter, ListView listViewComment,XScrollView xScrollView) {
		super();
		this.resloveJson = resloveJson;
		this.activity = activity;
		this.commentList = commentList;
		this.commentAdapter = commentAdapter;
		this.listViewComment = listViewComment ;
		this.xScrollView =xScrollView ;
	}
	
	public void initXScrollViewContent() {

		// Inflated with a null parent, so the root layout params from the XML are not applied; the
		// view is handed to the XScrollView afterwards.
		View view = LayoutInflater.from(activity).inflate(
				R.layout.activity_enterprise_service_details_xscrollview_content, null);

		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(resloveJson.getTitle());

		TextView investment = (TextView) view.findViewById(R.id.investment);
		MoneyStringFactory moneyStringFactory = MoneyStringFactory.getInstance();
		// The investment text comes from a MoneyString that the factory creates under the key
		// TODAY_INCREASED, with a fixed label in front.
		MoneyString moneyString = moneyStringFactory.createMoneyString("TODAY_INCREASED");
		investment.setText("投资金额：" + moneyString.getMoneyString(resloveJson.getInvestment()));

		CircleImageView headPhoto = (CircleImageView) view.findViewById(R.id.headPhoto);
		Picasso.with(activity).load(resloveJson.getHeadPhoto()).into(headPhoto);
		ImageView authState = (ImageView) view.findViewById(R.id.authState);
		String authStateStr = resloveJson.getAuthState();
		// Only the value "2" shows the verification badge; any other value sets it to GONE, so it
		// takes no space.
		if (authStateStr.equals("2")) {
			authState.setVisibility(View.VISIBLE);
			authState.setImageResource(R.drawable.xqrenzheng);
		} else {
			authState.setVisibility(View.GONE);
		}

		String userTypeStr = resloveJson.getUserType();
		RelativeLayout rl_type_1 = (RelativeLayout) view
				.findViewById(R.id.rl_type_1);
		RelativeLayout rl_type_2 = (RelativeLayout) view
				.findViewById(R.id.rl_type_2);
		TextView userAddress_or_companyName = (TextView) view
				.findViewById(R.id.userAddress_or_companyName);

		// User type "1" fills the default block with name, position, VIP icon and company name.
		// Type "2" hides that block, shows the second one and uses the user address instead. Any
		// other value leaves both blocks and their fields as the layout defines them.
		if (userTypeStr.equals("1")) {
			TextView username = (TextView) view.findViewById(R.id.username);
			username.setText(resloveJson.getUsername());

			TextView posiTionName = (TextView) view
					.findViewById(R.id.posiTionName);
			posiTionName.setText(resloveJson.getPosiTionName());

			ImageView vipLevel = (ImageView) view.findViewById(R.id.vipLevel);
			String vipLevelStr = resloveJson.getVipLevel();
			// VIP values "1" and "0" choose different icons; any other value keeps whatever image
			// the layout sets.
			if (vipLevelStr.equals("1")) {
				vipLevel.setImageResource(R.drawable.huiyuanv);
			} else if (vipLevelStr.equals("0")) {
				vipLevel.setImageResource(R.drawable.v);
			}

			userAddress_or_companyName.setText(resloveJson.getCompanyName());
		} else if (userTypeStr.equals("2")) {
			rl_type_1.setVisibility(View.GONE);
			rl_type_2.setVisibility(View.VISIBLE);

			TextView username = (TextView) view
					.findViewById(R.id.username_type_2);
			username.setText(resloveJson.getUsername());

			ImageView vipLevel = (ImageView) view
					.findViewById(R.id.vipLevel_type_2);
			String vipLevelStr = resloveJson.getVipLevel();
			if (vipLevelStr.equals("1")) {
				vipLevel.setImageResource(R.drawable.huiyuanv);
			} else if (vipLevelStr.equals("0")) {
				vipLevel.setImageResource(R.drawable.v);
			}

			userAddress_or_companyName.setText(resloveJson.getUserAddress());
		}
		//启动发布者详情
		view.findViewById(R.id.other_rl_02).setOnClickListener(new StartIssuerDetailsListenner(activity,resloveJson.getUserId(),resloveJson.getUserType()));
		
		// The helper is initialised against this inflated view before its text view receives the
		// description.
		UnflodHelper unflodHelper = new UnflodHelper() ;
		unflodHelper.init(activity, view);
		unflodHelper.getTv().setText(resloveJson.getDescription());
		
		// The list is taken from the new view and the field is pointed at it, so the change
		// callback below measures the list that is actually shown.
		listViewComment = (ListView) view.findViewById(R.id.listView_Comment);
		listViewComment.setAdapter(commentAdapter);
		// The height is set before the view is inserted, so the scroll view receives a list
		// already sized for the current comments.
		setListViewHeight(listViewComment);
		
		xScrollView.removeAllViewsMy();
		xScrollView.setView(view);
		listViewComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, int position,
					long id) {
				
			}
		});
		
		//发布成功后刷新ListView
		((EnterpriseServiceDetailsActivity)activity).setOnCommentDataChange(new EnterpriseServiceDetailsActivity.OnCommentDataChange() {
			@Override
			public void onChange() {
				// After the data changes the list must be measured again; otherwise its fixed
				// height would cut off new rows or leave blank space.
				commentAdapter.notifyDataSetChanged();
				setListViewHeight(listViewComment);
			}
		});
	}
	/**
	 * 设置listview的高度
	 * 
	 * @param commentListView
	 */
	public void setListViewHeight(ListView commentListView) {
		// Measures every row to compute a fixed height, so a ListView nested in a scroll view
		// shows all rows without scrolling on its own.
		Adapter listAdapter = commentListView.getAdapter();
		// Without an adapter there is nothing to measure, and the current height stays.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, commentListView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height with
			// no width limit.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = commentListView.getLayoutParams();
		// Dividers sit only between rows: three rows of 100 px with a 2 px divider give 300 + 2*2
		// = 304. An empty adapter gives 0, and max keeps the divider count from going negative.
		params.height = totalHeight
				+ (commentListView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		commentListView.setLayoutParams(params);
	}
}
