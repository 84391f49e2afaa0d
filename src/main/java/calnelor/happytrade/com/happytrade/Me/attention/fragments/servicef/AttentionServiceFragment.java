package calnelor.happytrade.com.happytrade.Me.attention.fragments.servicef;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calnelor.happytrade.com.happytrade.R;

/*
    关注服务
 */
public class AttentionServiceFragment extends Fragment {

    public AttentionServiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attention_service, container, false);
    }
}
