/*
 * Shows one category's template images in a two-column grid and opens the poster editor on the
 * tapped template. newInstance stores a Parcelable CategoryBean and a string flag in the
 * arguments, and onCreate restores both. initView builds the adapter from the category's images,
 * and initListener needs that adapter. A tap sends the editor the template edit type, the category
 * name, the tapped position and the flag parsed as a boolean.
 */
package com.jalletia.phoster.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.TemplateAdapter;
import com.jalletia.phoster.base.BaseFragment;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.databinding.FragmentTemplateBinding;
import com.jalletia.phoster.entity.CategoryBean;
import com.jalletia.phoster.ui.activity.PhosterEditorActivity;
import com.jalletia.phoster.utils.CountDownUtil;

public class TemplateFragment extends BaseFragment<FragmentTemplateBinding> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CategoryBean mCategoryBean;
    private String mParam2;

    public TemplateFragment() {
        // Required empty public constructor
    }
    /**
     * param2 is later read with Boolean.parseBoolean, so only "true" in any letter case yields
     * true; null or any other text yields false.
     */
    public static TemplateFragment newInstance(CategoryBean param1, String param2) {
        TemplateFragment fragment = new TemplateFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryBean = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int loadView() {
        return R.layout.fragment_template;
    }

    @Override
    protected FragmentTemplateBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTemplateBinding.inflate(inflater,container,false);
    }

    private TemplateAdapter mAdapter;
    @Override
    public void initView(View view) {
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(frg,2));
        // mCategoryBean comes only from the arguments, so a fragment created without a
        // CategoryBean reaches this line with null and throws.
        mAdapter = new TemplateAdapter(mCategoryBean.getImages());
        mViewBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener(View view) {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (CountDownUtil.isDoubleClick()){
                    return;
                }
                Intent intent = new Intent(frg, PhosterEditorActivity.class);
                intent.putExtra("edit_type",Constants.PHOSTER_MUBAN);
                intent.putExtra("moule_name",mCategoryBean.getName());
                // The editor receives the category name plus the index into getImages rather than
                // the image itself, so both values together identify the template.
                intent.putExtra("moule_index",position);
                // The festival flag is parsed on every tap. For example, "TRUE" gives true and
                // "yes" gives false.
                intent.putExtra("is_festival",Boolean.parseBoolean(mParam2));
                startActivity(intent);

            }
        });
    }
}
