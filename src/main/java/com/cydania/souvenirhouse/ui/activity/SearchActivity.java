/*
 * Shows the search screen: a keyword box plus a tag cloud of past searches. A tag can be tapped to
 * refill the box or long-pressed to delete it, and the whole history can be cleared or expanded
 * past its collapsed limit. History is requested through the presenter in initEventAndData and
 * arrives in getSearchData; clearing everything also goes through the presenter and returns in
 * getDelSearchData, while single deletions go straight to the LitePal table. recordList is the
 * shared state: the tag adapter draws it, and each path changes it in place and then calls
 * notifyDataChanged. The intent extra "type" picks the outcome of a search: 1 hands the keyword
 * back as an activity result, and any other value opens GoodListActivity.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.SearchBean;
import com.cydania.souvenirhouse.contact.SearchContract;
import com.cydania.souvenirhouse.presenter.SearchPresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.clear_all_records)
    ImageView clearAllRecords;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.tv_history_hint)
    TextView tvHistoryHint;
    @BindView(R.id.fl_search_records)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.iv_arrow)
    ImageView moreArrow;
    @BindView(R.id.ll_history_content)
    LinearLayout mHistoryContent;

    /**
     * Draws recordList, and redraws only when notifyDataChanged is called after the list changes.
     */
    private TagAdapter mRecordsAdapter;
    /**
     * Changed through addAll, remove and clear on this same list, which the adapter is built over.
     */
    private List<SearchBean> recordList = new ArrayList<>();
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Stays -1 when the starting intent carries no "type" extra; only 1 switches searches to
     * returning a result.
     */
    private int type=-1;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        type = getIntent().getIntExtra("type", -1);
        // Requested before the adapter exists, which is why getSearchData checks the adapter for
        // null.
        mPresenter.Search();
        mRecordsAdapter = new TagAdapter<SearchBean>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchBean s) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.tv_history, tagFlowLayout, false);
                tv.setText(s.getSearchKeyword());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            //输入框设置选中text
            editQuery.setText("");
            editQuery.setText(recordList.get(position).getSearchKeyword());
            // Puts the cursor after the refilled keyword.
            editQuery.setSelection(editQuery.length());
        });
        //长按删除
        tagFlowLayout.setOnLongClickListener((v, position) -> {
            // Nothing changes until the user confirms. On confirm, rows are deleted by keyword, so
            // every stored row with that keyword goes while only one entry leaves recordList. The
            // delete reads recordList.get(position) before the remove, so that order matters.
            showDialog("确定要删除该条历史记录？",(dialog, which) -> {
                //删除数据库记录并刷新布局
                LitePal.deleteAll(SearchBean.class,
                        "searchKeyword = ? ", recordList.get(position).getSearchKeyword());
                recordList.remove(recordList.get(position));
                mRecordsAdapter.notifyDataChanged();

            });
        });
        //搜索回车监听
        editQuery.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false, for other actions and
            // after opening GoodListActivity, leaves the event to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyString = editQuery.getText().toString();
                // In result mode an empty keyword returns false and does nothing; a non-empty one
                // goes back under the extra "keyWord" and the screen closes.
                if (1 == type) {
                    if (TextUtils.isEmpty(keyString)) {
                        return false;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("keyWord", keyString);
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                } else {
                    // Opens the goods list with the extra "keyword", which differs in case from
                    // the result extra "keyWord"; extra keys are case-sensitive. This screen stays
                    // on the back stack.
                    startActivity(new Intent(mContext, GoodListActivity.class).putExtra("keyword", keyString));
                }
            }
            return false;
        });
//        收起展开
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Runs after every layout pass, including those after notifyDataChanged: the arrow
            // shows only while the limit is on and the tags overflow it, so turning the limit off
            // also hides the arrow.
            boolean overFlow = tagFlowLayout.isOverFlow();
            if (tagFlowLayout.isLimit() && overFlow) {
                moreArrow.setVisibility(View.VISIBLE);
            } else {
                moreArrow.setVisibility(View.GONE);
            }
        });
    }

    private void initData() {
        recordList = LitePal.findAll(SearchBean.class);

        if (null != recordList && 0 != recordList.size()) {
            mHistoryContent.setVisibility(View.VISIBLE);
        } else {
            mHistoryContent.setVisibility(View.GONE);
        }
        if (null != mRecordsAdapter) {
            mRecordsAdapter.notifyDataChanged();
        }
    }

    @OnClick({R.id.iv_clear_search, R.id.iv_search, R.id.iv_back,
            R.id.clear_all_records, R.id.iv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_search:
                editQuery.setText("");
                break;
            case R.id.iv_search:
                String keyString = editQuery.getText().toString();
                // Empty text does nothing in either mode.
                if (TextUtils.isEmpty(keyString)) {
                    return;
                }
                if (1 == type) {
                    Intent intent = new Intent();
                    intent.putExtra("keyWord", keyString);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    startActivity(new Intent(mContext, GoodListActivity.class).putExtra("keyword", keyString));
                }
                break;
            // Skips the dialog when the list is empty. On confirm the limit goes back on so the
            // cloud starts collapsed again; the list itself is emptied only when the presenter
            // answers in getDelSearchData.
            case R.id.clear_all_records:
                //删除搜索历史
                if (0 == recordList.size()) {
                    return;
                }
                showDialog("确定要删除全部历史记录？",(dialog, which) -> {
                    tagFlowLayout.setLimit(true);
                    mPresenter.DelSearch();
                });
                break;
            case R.id.iv_arrow:
                //箭头展开全部
                tagFlowLayout.setLimit(false);
                // Redraws so the tags lay out without the limit; the next layout pass then hides
                // the arrow.
                mRecordsAdapter.notifyDataChanged();
                break;
        }
    }

    private void showDialog(String string, DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(string);
        // The positive button runs the given listener; with null, as the result and error messages
        // pass, it only closes the dialog.
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void getSearchData(List<SearchBean> data) {
        // A null result is ignored; otherwise each call appends to whatever is already listed and
        // shows or hides the history block by the new size.
        if (data != null) {
            recordList.addAll(data);
            if (recordList.size() == 0) {
                mHistoryContent.setVisibility(View.GONE);
            } else {
                mHistoryContent.setVisibility(View.VISIBLE);
            }
            if (null != mRecordsAdapter) {
                mRecordsAdapter.notifyDataChanged();
            }

        }
    }

    @Override
    public void getDelSearchData(String result) {
        // The server has cleared the history, so the shown one goes too. Only a non-empty result
        // message is shown.
        recordList.clear();
        mRecordsAdapter.notifyDataChanged();
        mHistoryContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(result)) showDialog(result, null);

    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // After the base handling, a non-empty message is shown in the same dialog, with no action
        // behind its confirm button.
        if (!TextUtils.isEmpty(message)) showDialog(message, null);
    }


}
