/*
 * Backs the hobby grid with the list that AddHobbyActivity owns, editing that list in place. Every
 * cell shows a delete icon and a text; tapping the icon removes that item. The last cell is the
 * placeholder: its icon is hidden, and tapping its text opens EditHobbyDialog, whose confirmed
 * input is inserted just before the placeholder. After each change the adapter notifies the grid
 * so that the cells rebind with fresh positions.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.MyDefinedView.doalog.EditHobbyDialog;
import calnelor.happytrade.com.happytrade.R;

public class AddHobbyAdapter extends BaseAdapter {

    public static final int MAX=3;

    private LayoutInflater inflater;
    private List<AddHobbyBean> list;
    private Activity activity;
    private GridView gridView;

    private int count;

    /**
     * The list must be non-null here, since its size is read straight away.
     */
    public AddHobbyAdapter(Activity activity,List<AddHobbyBean> list,GridView gridView){
        this.list=list;
        this.activity=activity;
        inflater=LayoutInflater.from(activity);
        this.gridView=gridView;

        count=list.size()-1;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
        return (list==null)?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder=null;

        if(view==null){
            view=inflater.inflate(R.layout.activity_add_hobby_grid_view_every_one_img,viewGroup,false);
            viewHolder=new ViewHolder();
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }

        AddHobbyBean bean=list.get(i);
        // The holder only copies the bean's values; the views themselves are looked up with
        // findViewById on every bind.
        viewHolder.setHobbyStr(bean.getHobbyStr());
        viewHolder.setImgId(bean.getImgId());

        ImageView img_delate=(ImageView)view.findViewById(R.id.img_delate);
        // The position is stored on the icon at every bind, so a recycled view always deletes the
        // item it currently shows.
        img_delate.setTag(i);

        img_delate.setImageResource(viewHolder.getImgId());

        TextView text=(TextView)view.findViewById(R.id.text);
        text.setText(viewHolder.getHobbyStr());

        img_delate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Integer is unboxed to int so that List.remove(int index) is called rather
                // than remove(Object). Later items shift down, and notifyDataSetChanged rebinds
                // them with their new position tags.
                list.remove((int) (Integer) view.getTag());
                notifyDataSetChanged();
            }
        });

        // The last position is the placeholder, so hiding its delete icon keeps it from being
        // removed.
        if(i==list.size()-1){
            img_delate.setVisibility(View.GONE);

            //当为最后一项时的单击的监听
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //弹出输入框供输入爱好
                    final EditHobbyDialog editNumDialog=new EditHobbyDialog(inflater.getContext());
                    editNumDialog.show();
                    editNumDialog.getHint_tv().setText("输入爱好");
                    editNumDialog.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            // Inserting at size-1 keeps the placeholder last. Example: with [a,
                            // placeholder] and size 2, the new item goes to index 1, giving [a,
                            // new, placeholder].
                            list.add(list.size()-1,new AddHobbyBean(R.drawable.aashangchu,str));
                            notifyDataSetChanged();
                            // Setting the adapter again makes the grid rebuild all its cells after
                            // the insertion.
                            gridView.setAdapter(AddHobbyAdapter.this);
                        }
                    });


                }
            });
        }else{
            img_delate.setVisibility(View.VISIBLE);
            // Cleared because a recycled view may still carry the placeholder's add listener from
            // an earlier bind.
            text.setOnClickListener(null);
        }

        return view;
    }

    /**
     * Holds copies of the bean's values rather than references to views.
     */
    private class ViewHolder{
        private int imgId;

        private String hobbyStr;

        public ViewHolder(){

        }

        public ViewHolder(int imgId,String hobbyStr){
            this.imgId=imgId;
            this.hobbyStr=hobbyStr;
        }

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public String getHobbyStr() {
            return hobbyStr;
        }

        public void setHobbyStr(String hobbyStr) {
            this.hobbyStr = hobbyStr;
        }
    }



}
