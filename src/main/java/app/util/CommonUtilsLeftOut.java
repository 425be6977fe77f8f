// Moved unchanged out of app/util/CommonUtils.java: methods with no caller that inline library
// internals (Material, androidx, Umeng) no stand-in provides. Not part of the build.
package app.util;

import d.b.h.u0;
import d.h.j.m;
import e.d.a.a.t.n;
import e.d.a.a.t.q;
import e.d.a.a.t.r;
import e.d.a.a.t.s;
import e.d.a.a.y.e_2;
import e.d.a.a.y.h_2;
import e.d.a.a.y.k_2;
import e.f.a.g.f1;
import e.f.a.g.n0;
import e.f.a.g.p0;
import e.f.c.n.e.p;

/**
 * Holds no fields; each helper works only on its arguments and on static members of the classes it
 * calls, so the methods share no state and can be called in any order.
 */
final class CommonUtilsLeftOut {

    /**
     * Finds the content root through CommonUtils.findContentRoot and, when there is one, wraps it
     * in a new n.
     */
    public static e.d.a.a.t.o getRootViewWrapper(View childView){
        ViewGroup contentView = CommonUtils.findContentRoot(childView);
        if(contentView==null){
            /*
             * 找不到根视图时返回空
             */
            return null;
        }
        else{
            return new n(contentView);
        }
    }

    /**
     * A resource reference wins: a non-zero id that AppCompatResources resolves to a list is
     * returned. An absent value, an id of 0, as for a literal color, or a null lookup all fall
     * through to a.c(index).
     */
    public static ColorStateList resolveColorStateList(Context context,u0 a,int index) {
        if (a.b.hasValue(index)) {
            int resourceId = a.b.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.c(index);
    }

    /**
     * 去掉analytics中的ekv、gkv、error数据；结果超过rtDestLength时调用p0清理并返回null
     * @param context
     * @param rtDestLength
     */
    public static JSONObject trimAnalyticsPacket(final Context context, final long rtDestLength,
                                                 JSONObject json) {
        // dest starts empty, so input without a "content" key comes back as an empty object, not
        // null.
        JSONObject dest = new JSONObject();
        try {
            if (json.has("content")) {
                // content and analyticsObject are the same objects held by json, so the removals
                // below also change the caller's json.
                JSONObject content = json.getJSONObject("content");
                if (content.has("analytics")) {
                    JSONObject analyticsObject = content.getJSONObject("analytics");
                    if (analyticsObject.has("ekv")) {
                        analyticsObject.remove("ekv");
                    }

                    if (analyticsObject.has("gkv")) {
                        analyticsObject.remove("gkv");
                    }

                    if (analyticsObject.has("error")) {
                        analyticsObject.remove("error");
                    }
                    content.put("analytics", analyticsObject);
                }
                // Only content and header are copied; any other top-level key of json is left out
                // of the result.
                dest.put("content", content);
                if (json.has("header")) {
                    dest.put("header", json.getJSONObject("header"));
                }
                // The size is the byte length of the serialized result in the default charset.
                // With rtDestLength 1024, a 1500-byte result gives null, and the p0 calls and the
                // log line run.
                if (dest.toString().getBytes().length > rtDestLength) {
                    dest = null;
                    p0.a(context).s();
                    p0.a(context).r();
                    p0.a(context).m(true, false);
                    p0.a(context).a_4.clear();
                    CommonUtils.logInfo("MobclickRT", "--->>> u-app packet overload !!! ");
                }
            }
        } catch (Throwable ex) {
        }
        return dest;
    }

    /**
     * 设置view背景（h_2）的elevation值
     *
     * @param view     　目标View
     * @param elevation 新的elevation值
     */
    public static void setShadowOffset(View view, float elevation) {
        // A null background, or any drawable that is not an h_2, leaves the view unchanged.
        final Drawable drawable = view.getBackground();
        if (!(drawable instanceof h_2)) {
            return;
        }
        h_2 shapeDrawable = (h_2) drawable;
        final h_2.b_2 state = shapeDrawable.e_4;
        // An exact float compare; A() runs only when the value really changes.
        if (state.o == elevation) {
            return;
        }
        state.o = elevation;
        shapeDrawable.A();
    }

    /**
     * 删除ua.db数据库文件
     */
    public static void clearLocalDatabase(Context context) {
        // Without a context nothing is deleted or reset.
        if (context == null){
            return;
        }
        try {
            // A missing file is skipped and the result of delete is ignored. The steps after it
            // run either way.
            File databaseFile = context.getDatabasePath("ua.db");
            if (databaseFile != null && databaseFile.exists()) {
                databaseFile.delete();
            }
            if(n0.f == null){
                // n0.f gets the application context, not the caller's, and only when it is still
                // unset.
                n0.f = context.getApplicationContext();
            }
            n0.b_2.a_4.a();
        } catch (Throwable ex) {
        }
    }

    /**
     * 更新对应view的elevation
     * @param view
     * @param shapeAppearanceThemeOverlay
     */
    public static void updateElevation(View view,
                                       h_2 shapeAppearanceThemeOverlay) {
        // Nothing changes unless the provider exists and its a_4 is true.
        e.d.a.a.q.a elevationOverlayProvider = shapeAppearanceThemeOverlay.e_4.b;
        boolean isPrepared = elevationOverlayProvider != null && elevationOverlayProvider.a_4;
        if (isPrepared) {
            //累加该view所有父容器的elevation
            float totalElevation = 0;
            // Sums getElevation of each View ancestor until a parent that is not a View; parents
            // at 2 and 4 give 6. The view's own elevation is not counted.
            ViewParent viewParent = view.getParent();
            while (viewParent instanceof View) {
                totalElevation += ((View) viewParent).getElevation();
                //继续向上寻找
                viewParent = viewParent.getParent();
            }
            h_2.b_2 shadowState = shapeAppearanceThemeOverlay.e_4;
            // A() is called only when the summed value differs from the stored one.
            if (shadowState.n != totalElevation) {
                shadowState.n = totalElevation;
                shapeAppearanceThemeOverlay.A();
            }
        }
    }

    /**
     * 获取Google广告ID信息，在主线程调用时返回null
     * @param context
     * @return
     * @throws Exception 获取失败时抛出
     */
    public static e.f.c.n.e.o getAdvertisingId(Context context) throws Exception {
        // The transact calls below are synchronous binder calls, so on the main thread the method
        // returns null before doing any of them.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        // Throws NameNotFoundException when the Play Store package is not installed, ending the
        // call before any binding.
        pm.getPackageInfo("com.android.vending", 0);
        p con = new p(null);
        Intent interstitialIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
        interstitialIntent.setPackage("com.google.android.gms");
        // When binding fails, the else branch throws an IOException. When it succeeds, the finally
        // at the end unbinds whether the transactions succeed or throw.
        if (context.bindService(interstitialIntent, con, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder adBinder = con.a();
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean limitAdTracking;
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    data.writeInt(1);
                    adBinder.transact(2, data, reply, 0);
                    reply.readException();
                    // A non-zero int from the first transaction means tracking is limited. Both
                    // parcels are recycled in the finally, even when transact throws.
                    limitAdTracking = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                String gaID = "";
                // The ID is read only when tracking is not limited; otherwise it keeps its initial
                // value and only the flag carries meaning.
                if (!limitAdTracking) {
                    data = android.os.Parcel.obtain();
                    reply = android.os.Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        adBinder.transact(1, data, reply, 0);
                        reply.readException();
                        gaID = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                return new e.f.c.n.e.o(gaID, limitAdTracking);
            } finally {
                context.unbindService(con);
            }
        } else {
            throw new IOException("Google Play connection failed");
        }
    }

    /**
     * 按类型创建对应的角处理对象：1为e_2，其他为k_2
     * @param animationMode
     */
    public static e.d.a.a.y.d_2 createAnimationHelper(int animationMode){
        switch (animationMode) {
            case 1:
                return new e_2();
            case 0:
            default:
                return new k_2();
        }
    }

    /**
     * 保存view最初的padding值，收到WindowInsets时连同该padding交给wrapper处理
     */
    public static void applyWindowInsets(View view,final r wrapper){
        // The padding is captured once, before any insets arrive, so each later insets pass gets
        // the original padding and not padding changed by an earlier pass.
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        s initialPadding = new s(paddingStart, paddingTop, paddingEnd, paddingBottom);
        m.r(
                view,
                new e.d.a.a.t.p(wrapper, initialPadding));
        if (view.isAttachedToWindow()) {
            // Requesting dispatchApplyWindowInsets  like calling a chain.
            // If this view is attached to window, just request, it will dispatch to this view.
            view.requestApplyInsets();
        } else {
            // If not, dispatch it when it will get attach to window.
            view.addOnAttachStateChangeListener(new q());
        }
    }

    /**
     * 读取index处的资源id并创建对应的b_2对象，没有资源时返回null
     */
    public static e.d.a.a.v.b_2 getAttrRipple(Context context, TypedArray a, int index) {
        // A literal value at index, with resource id 0, also gives null, the same as an absent
        // value.
        if (a.hasValue(index)) {
            int id = a.getResourceId(index, 0);
            if (id != 0) {
                e.d.a.a.v.b_2 rippleColor = new e.d.a.a.v.b_2(context, id);
                return rippleColor;
            }
        }
        return null;
    }

    /**
     * 根据手机品牌返回对应的f1实现，没有匹配时返回null
     */
    public static f1 getVendorPermissionHelper() {
        // Checks run in order and the first match wins; "Redmi" gives g_2. An empty or null brand
        // returns null before Samsung is checked. Samsung is matched on Build.MANUFACTURER, and
        // only after every brand test fails.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand))
            return null;
        if (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor") || brand.equalsIgnoreCase("华为")) {
            return new e.f.a.g.b_2();
        } else if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi") || brand.equalsIgnoreCase("meitu") || brand.equalsIgnoreCase("小米")) {
            return new e.f.a.g.g_2();
        } else if (brand.equalsIgnoreCase("vivo")) {
            return new e.f.a.g.f_2();
        } else if (brand.equalsIgnoreCase("oppo") || brand.equalsIgnoreCase("oneplus")) {
            return new e.f.a.g.d_2();
        } else if (brand.equalsIgnoreCase("lenovo") || brand.equalsIgnoreCase("zuk")) {
            return new e.f.a.g.c_2();
        } else if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG")) {
            return new e.f.a.g.e_2();
        } else
            return null;
    }

    /**
     * 创建圆形揭示动画
     * @param revealView
     * @param revealCenterX
     * @param revealCenterY
     * @param revealRadius
     * @return
     */
    public static Animator createRevealAnimator(
            final e.d.a.a.n.c_2 revealView,
            float revealCenterX,
            float revealCenterY,
            float revealRadius) {

        Animator revealAnimator;

        // Two animators play together: an ObjectAnimator that drives revealView's c_3.a property
        // to a new e_2 built from the centre and radius, and the platform circular reveal from the
        // current radius to revealRadius.
        e.d.a.a.n.c_2.b_2 evaluator = e.d.a.a.n.c_2.b_2.b;
        e.d.a.a.n.c_2.e_2 animRevealInfo = new e.d.a.a.n.c_2.e_2(revealCenterX, revealCenterY, revealRadius);
        Animator circularRevealAnimator =
                ObjectAnimator.ofObject(
                        revealView, e.d.a.a.n.c_2.c_3.a, evaluator, animRevealInfo);

        // The current radius comes from getRevealInfo, which must be non-null, otherwise
        // IllegalStateException.
        e.d.a.a.n.c_2.e_2 endRevealInfo = revealView.getRevealInfo();
        if (endRevealInfo == null) {
            throw new IllegalStateException(
                    "Caller must set a non-null RevealInfo before calling this.");
        }

        float currentRadius = endRevealInfo.c;
        // The centre is truncated to int for the platform call; 10.7 becomes 10.
        Animator fadeOutAnimator =
                ViewAnimationUtils.createCircularReveal(
                        (View) revealView,
                        (int) revealCenterX,
                        (int) revealCenterY,
                        currentRadius,
                        revealRadius);

        revealAnimator = new AnimatorSet();
        ((AnimatorSet) revealAnimator).playTogether(circularRevealAnimator, fadeOutAnimator);
        return revealAnimator;
    }

}
