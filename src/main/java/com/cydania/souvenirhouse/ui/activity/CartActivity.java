/*
 * Shows the cart as a standalone screen. It styles the status bar and, on first creation only,
 * places a CartFragment with argument type 1 into the fragment container. It also acts as the
 * fragment's refresh-message listener, and takes no action when called.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.ui.fragment.CartFragment;
import com.gyf.barlibrary.ImmersionBar;

public class CartActivity extends AppCompatActivity implements CartFragment.OnRefreshMessage {

    private FrameLayout frameLayout;
    private Activity mContext;
    /**
     * Set only when the fragment is created here, not after a restore.
     */
    private CartFragment cartFragment;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        mContext = this;
        frameLayout = findViewById(R.id.fragment);
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // A restored screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            switchFragment();
        }
    }

    private void switchFragment() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        // The fragment reads this argument, which is always 1 from this screen.
        bundle.putInt("type", 1);
        cartFragment.setArguments(bundle);
        // The fragment is added into R.id.fragment, the container looked up in onCreate.
        fragmentTransaction.add(R.id.fragment, cartFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRefreshMessageCount() {

    }
}
