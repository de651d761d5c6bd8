/*
 * Hosts a NotificationsFragment in activity_root_content under a cart button whose badge shows the
 * number of items in the cart. loadCartCount fills the badge first through CartViewModel. Later
 * the fragment's onAddSuccess callback runs a fly-to-cart animation of ivProductCovers, whose
 * image comes from SkuImageLiveData, and then redraws the badge. refreshCartNum writes non-zero
 * counts to the static Constants.CART_COUNT, and onResume reads that value back to redraw the
 * badge. The screen also closes itself on one EventBus message and hides its divider line when the
 * fragment reports that it is sticky.
 */
package com.zalleren.android.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.telnedor.litbcore.glide.EzGlideKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.cart.vm.CartDataSource;
import com.zalleren.android.business.cart.vm.CartViewModel;
import com.zalleren.android.business.flash.SkuImageLiveData;
import com.zalleren.android.business.product.ProductExtKt;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.ui.fragment.NotificationsFragment;
import com.zalleren.android.util.AnimationUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.CustomContinuation;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.viewmodel.InjectorUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView leftbutton;
    private ShapeableImageView ivProductCovers;
    private ConstraintLayout clCart;
    private TextView tvCartCount;

    /**
     * replace() removes whatever fragment is already in the container, so the given fragment
     * becomes the only one shown there.
     */
    private void initFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.activity_root_content, fragment);
        transaction.commit();
    }

    private void initViews() {
        leftbutton = findViewById(com.ador.android.R.id.leftbutton);
        ivProductCovers = findViewById(com.ador.android.R.id.ivProductCovers);
        tvCartCount = findViewById(com.ador.android.R.id.tvCartCount);
        clCart = findViewById(com.ador.android.R.id.iv_to_cart);
        // Tapping the cart opens the cart screen and logs a click. The line after this listener
        // logs a show event once, when the views are set up.
        clCart.setOnClickListener(view -> {
            startActivity(new Intent(NotificationActivity.this, CartActivityV2.class));
            ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createNotificationWidget("cart", "cart"), ECtrLogAction.CLICK);
        });
        ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createNotificationWidget("cart", "cart"), ECtrLogAction.SHOW);
    }

    private void loadCartCount() {
        // The preorder id is sent as a string. The callback is a Java continuation for a
        // suspending call with an empty coroutine context, and resume switches to the UI thread
        // before it touches any view.
        cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId() + "", new CustomContinuation<CartDataSource>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resume(CartDataSource composeCartBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sums item quantities and skips null items and null quantities, so
                        // quantities 2, null and 3 give 5. When the source or its entity is null,
                        // the badge is left as it was.
                        if (composeCartBean != null && composeCartBean.getEntity() != null) {
                            int count = 0;
                            List<CartEntity.CartItem> cartItems = composeCartBean.getEntity().getCartItems();
                            if (cartItems != null) {
                                for (CartEntity.CartItem item : cartItems) {
                                    if (item == null || item.getItemQty() == null) {
                                        continue;
                                    }
                                    count += item.getItemQty();
                                }
                            }
                            refreshCartNum(count);
                        }
                    }
                });
            }

            // Errors are ignored, so a failed load leaves the badge unchanged.
            @Override
            public void resumeException(@NonNull Throwable throwable) {

            }
        });
    }

    private void refreshCartNum(int finalCount) {
        // A count of 0 does not overwrite CART_COUNT, so the last non-zero value stays stored, but
        // the badge itself is still refreshed with "0".
        if (finalCount != 0) {
            Constants.CART_COUNT = finalCount + "";
        }
        ProductExtKt.refreshCartIcon(tvCartCount, finalCount + "");
        // The badge starts at zero scale and grows to full size in 300 ms. The overshoot
        // interpolator with tension 3, set on the whole set, makes it swell past full size before
        // it settles.
        tvCartCount.setScaleX(0f);
        tvCartCount.setScaleY(0f);
        // For a count of 1 the badge starts transparent and anim1 from
        // AnimationUtil.opaqueAnimation joins the set. For any other count, such as 3, it stays
        // opaque and only zooms.
        tvCartCount.setAlpha(finalCount == 1 ? 0 : 1f);
        ObjectAnimator anim1 = AnimationUtil.INSTANCE.opaqueAnimation(tvCartCount, 300);
        ObjectAnimator zoomInX = ObjectAnimator.ofFloat(tvCartCount, "scaleX", 0.f, 1f);
        zoomInX.setDuration(300);
        ObjectAnimator zoomInY = ObjectAnimator.ofFloat(tvCartCount, "scaleY", 0f, 1f);
        zoomInY.setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator(3f));
        if (finalCount == 1) {
            animatorSet.playTogether(anim1, zoomInX, zoomInY);
        } else {
            animatorSet.playTogether(zoomInX, zoomInY);
        }
        animatorSet.start();
    }

    private void showAddCartAnimation(int cartCount) {
        // Animates the product image toward the cart badge. The completion callback ignores its
        // Boolean and redraws the badge with the count the fragment passed in.
        AnimationUtil.AddCartAnimationParams params = new AnimationUtil.AddCartAnimationParams(
                ivProductCovers,
                tvCartCount,
                200,
                800,
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        refreshCartNum(cartCount);
                        return null;
                    }
                },
                0
        );
        AnimationUtil.INSTANCE.addCartSuccessAnimation(params);
    }

    /**
     * Created in onCreate just before loadCartCount, which uses it.
     */
    private CartViewModel cartViewModel;


    @Override
    public void onClick(View view) {
        if (view.getId() == com.ador.android.R.id.leftbutton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The light-status-bar flag makes the status bar icons dark so they stay visible on white.
        // That flag needs API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏颜色
        }
        // initViews must run first because it looks up leftbutton, which the next line uses.
        initViews();
        leftbutton.setOnClickListener(this);

        NotificationsFragment notificationsFragment = new NotificationsFragment();
        // The fragment reports a successful add-to-cart with the new cart count, and that count
        // drives the fly-to-cart animation and the badge refresh.
        notificationsFragment.onAddSuccess = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer cartCount) {
                showAddCartAnimation(cartCount);
                return null;
            }
        };
        // When the fragment passes true, the divider view_line is hidden, and false shows it
        // again.
        notificationsFragment.onSticky = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    findViewById(R.id.view_line).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                }
                return null;
            }
        };
        initFragment(notificationsFragment);
        // Pairs with the unregister in onDestroy, and onMessageEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
        // Observed with this activity as lifecycle owner, so image updates arrive only while it is
        // active and stop when it is destroyed.
        SkuImageLiveData.Companion.getInstance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                EzGlideKt.loadImage(ivProductCovers, NotificationActivity.this, s);
            }
        });
        cartViewModel = new ViewModelProvider(this, InjectorUtil.INSTANCE.getCartViewModelFactory()).get(CartViewModel.class);
        loadCartCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(BusEvent busEvent) {
        // Null events and empty content are ignored, and only the finish-notification message
        // closes the screen.
        if (busEvent == null) {
            return;
        }
        String event = busEvent.getEventContent();
        if (TextUtils.isEmpty(event)) {
            return;
        }
        switch (event) {
            case "busevent_finish_notification_activity":
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the badge from the shared count without animation, for example after returning
        // from the cart. A null or "0" value leaves the badge untouched.
        if (Constants.CART_COUNT != null && !Constants.CART_COUNT.equals("0")) {
            ProductExtKt.refreshCartIcon(tvCartCount, Constants.CART_COUNT);
        }
    }

    /** DispatchingClickListener's case 24: the cart button opens the cart and reports the click. */
    public static void handleCartClick(NotificationActivity activity, View view) {
        activity.startActivity(new Intent(activity, CartActivityV2.class));
        ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createNotificationWidget("cart", "cart"), ECtrLogAction.CLICK);
    }
}
