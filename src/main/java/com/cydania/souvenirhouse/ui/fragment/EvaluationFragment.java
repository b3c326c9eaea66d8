/*
 * Lists a shop's evaluations and opens PlusImageActivity with an entry's images when one is
 * tapped. getInstance stores the id. initEventAndData asks the presenter to load evaluations for
 * that id and sets up the adapter on the RecyclerView. The presenter replies through
 * getShopEvaluationData, which swaps in the new list. Views are bound with ButterKnife in
 * onCreateView and unbound in onDestroyView.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.adapter.FragmentEvAdapter;
import com.cydania.souvenirhouse.base.BaseFragment;
import com.cydania.souvenirhouse.bean.evaluation.ShopEvaluation;
import com.cydania.souvenirhouse.ui.activity.PlusImageActivity;
import com.cydania.souvenirhouse.ui.fragment.contact.EvaluationFrgContract;
import com.cydania.souvenirhouse.ui.fragment.presenter.EvaluationFrgPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluationFragment extends BaseFragment<EvaluationFrgPresenter>
        implements EvaluationFrgContract.View {

    /**
     * Can be null when Android recreates the fragment through its no-argument constructor; only
     * the arguments bundle survives, so initEventAndData restores the id from there.
     */
    private String nid;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private Unbinder unbinder;
    private FragmentEvAdapter fragmentEvAdapter;

    /**
     * nid is kept in a field and in the arguments, and is passed to the presenter when
     * initEventAndData runs.
     */
    public static EvaluationFragment getInstance(String nid) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putString("nid", nid);
        fragment.setArguments(args);
        // Setting the field as well lets the first initEventAndData skip the arguments lookup.
        fragment.nid = nid;
        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release recyclerView once the view is gone.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Falls back to the "nid" argument only when the field is empty. If no arguments were set
        // either, nid stays null and is passed on as is.
        if (nid == null && getArguments() != null) {
            nid = getArguments().getString("nid");
        }
        mPresenter.GetShopEvaluation(nid);
        fragmentEvAdapter = new FragmentEvAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        fragmentEvAdapter.bindToRecyclerView(recyclerView);
        // index picks the evaluation from the adapter and position is forwarded unchanged. Entries
        // that are missing or have an empty image string do nothing.
        fragmentEvAdapter.setOnMyClick((view, index, position) -> {
            ShopEvaluation item = fragmentEvAdapter.getItem(index);
            if (item == null) {
                return;
            }
            if (TextUtils.isEmpty(item.getImgJson())) {
                return;
            }
            // imgJson is treated as a comma-separated list, e.g. "a.jpg,b.jpg" yields two entries.
            String[] split = item.getImgJson().split(",");
            ArrayList<String> images;
            // split returns an empty array only when the string is made up entirely of commas,
            // e.g. ",,"; in that case the raw string itself becomes the single entry.
            if (split.length > 0) {
                images = new ArrayList<>(Arrays.asList(split));
            } else {
                images = new ArrayList<>();
                images.add(item.getImgJson());
            }
            Intent intent = new Intent(mContext, PlusImageActivity.class);
            intent.putStringArrayListExtra("img_list", images);
            intent.putExtra("position", position);
            intent.putExtra("type", 1);
            //开始一个activity
            startActivity(intent);
        });
    }

    /**
     * The contract's toast, loading and error callbacks are left empty, so this screen shows
     * nothing for them.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void getShopEvaluationData(List<ShopEvaluation> shopEvaluation) {
        // A null list keeps the current rows. Any non-null list, even an empty one, replaces them.
        if (shopEvaluation != null) {
            fragmentEvAdapter.setNewData(shopEvaluation);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluation;
    }
}
