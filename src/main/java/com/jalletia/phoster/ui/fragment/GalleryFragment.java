/*
 * Fills a four-column grid with the pictures DataUtil returns for the category in the second
 * argument, then posts the item at a tapped position on the default EventBus.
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

/**
 * One category page of the gallery panel: the built-in pictures of the category named by the
 * second argument. A tapped picture goes to the editor as event 100 with its drawable id, as a
 * material does.
 */
public class GalleryFragment extends BaseFragment<FragmentMaterialBinding> {

    /**
     * newInstance stores both strings under these keys, and onCreate reads the second one back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * This category name is handed to DataUtil.getGalleryCategoryList; it stays null when the
     * fragment has no arguments.
     */
    private String mParam2;

    public GalleryFragment() {
        // Required empty public constructor
    }

    /**
     * The strings go into the arguments Bundle rather than fields, so they survive the system
     * re-creating the fragment through the empty constructor.
     */
    public static GalleryFragment newInstance(String param1, String param2) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so mParam2 stays null.
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int loadView() {
        return R.layout.fragment_material;
    }

    @Override
    protected FragmentMaterialBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMaterialBinding.inflate(inflater, container, false);
    }

    /**
     * This is set in initView and used by initListener, so initView must run first.
     */
    private GalleryAdapter mAdapter;

    @Override
    public void initView(View view) {
        mViewBinding.rvMaterial.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mAdapter = new GalleryAdapter(DataUtil.getGalleryCategoryList(mParam2));
        mViewBinding.rvMaterial.setAdapter(mAdapter);
    }

    @Override
    public void initListener(View view) {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MessageEvent messageEvent = new MessageEvent(100);
                // The adapter item itself is the payload, and subscribers read it from event 100.
                messageEvent.setObj(mAdapter.getItem(position));
                EventBus.getDefault().post(messageEvent);
            }
        });
    }
}
