/*
 * Shows a four-column grid of gallery items for one material category and broadcasts the tapped
 * item on the default EventBus. newInstance packs two strings into the arguments Bundle, and
 * onCreate reads them back. The second string picks the list that DataUtil.getMaterialCategoryList
 * returns. initListener uses the mAdapter that initView creates, so initView must run first.
 */
package com.jalletia.phoster.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.GalleryAdapter;
import com.jalletia.phoster.base.BaseFragment;
import com.jalletia.phoster.databinding.FragmentMaterialBinding;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.utils.DataUtil;

import org.greenrobot.eventbus.EventBus;

public class MaterialFragment extends BaseFragment<FragmentMaterialBinding> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The framework re-creates fragments through this no-argument constructor, so any input must
     * travel in the arguments Bundle rather than through constructor parameters.
     */
    public MaterialFragment() {
        // Required empty public constructor
    }
    public static MaterialFragment newInstance(String param1, String param2) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; both params
        // then stay null, and a null mParam2 is what DataUtil receives.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int loadView() {
        return R.layout.fragment_material;
    }

    @Override
    protected FragmentMaterialBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMaterialBinding.inflate(inflater,container,false);
    }

    private GalleryAdapter mAdapter;
    @Override
    public void initView(View view) {
        mViewBinding.rvMaterial.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mAdapter = new GalleryAdapter(DataUtil.getMaterialCategoryList(mParam2));
        mViewBinding.rvMaterial.setAdapter(mAdapter);
    }

    @Override
    public void initListener(View view) {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Event id 100 carries the clicked item as its payload; every subscriber on the
                // default bus gets it, and this fragment keeps no record of the selection itself.
                MessageEvent messageEvent = new MessageEvent(100);
                messageEvent.setObj(mAdapter.getItem(position));
                EventBus.getDefault().post(messageEvent);
            }
        });
    }
}
