/*
 * Keeps one shared manager that starts the TTAdSdk ad SDK with an app id read through AdSplashUtil
 * and a config built from meta-data and the personal-ad setting. init reads the key, then runs
 * TTAdSdk.init on the main thread and relays the SDK's success or failure to the caller's
 * callback. When init is called from another thread, the start-up is posted to a main-looper
 * Handler. The key field is state shared by init, isAppKeyNull and buildConfig, so init must set
 * it before csjAdInit builds the config. setPersonalAd later pushes only the personal-ad data to
 * the SDK.
 */
package io.dcloud.feature.ad.csj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import io.dcloud.common.adapter.util.AndroidResources;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.LoadAppUtils;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.feature.ad.utils.AdUtils;
import io.dcloud.feature.gg.AdSplashUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSJAdInitManager {

    /**
     * App id passed to the SDK as appId; it stays empty until init or isAppKeyNull reads it from
     * the UNIAD_CSJ_APPID setting.
     */
    private String adAppKey = "";
    private static CSJAdInitManager manager = null;


    private CSJAdInitManager() {

    }

    /**
     * Creates the instance on the first call under the class lock; later calls return the same
     * object without taking the lock.
     */
    public static CSJAdInitManager getInstance() {
        if (manager == null) {
            synchronized (CSJAdInitManager.class) {
                if (manager == null) {
                    manager = new CSJAdInitManager();
                    return manager;
                }
            }
        }
        return manager;
    }

    public String getAppKey() {
        return adAppKey;
    }

    /**
     * Bound to the main looper so init can move SDK start-up onto the main thread from any caller
     * thread.
     */
    private Handler initHandler = new Handler(Looper.getMainLooper());

    /**
     * Wraps the caller's callback so a failure is logged with its code and message before being
     * passed on; a null callback is allowed, and the result is then only logged or dropped.
     */
    private void csjAdInit(Context context, final TTAdSdk.InitCallback callback) {
        //初始化穿山甲SDK
        TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void fail(int code, String msg) {
                Logger.e("", code + msg);
                if (callback != null) {
                    callback.fail(code, msg);
                }
            }
        });
    }

    /**
     * When the SDK already reports a successful init, this answers success at once without reading
     * the key. Otherwise a missing key ends in fail(-9999) and the SDK is never called.
     */
    public void init(final Context context, final TTAdSdk.InitCallback callback) {
        if (!TTAdSdk.isInitSuccess()) {
            adAppKey = AdSplashUtil.getAppKey("UNIAD_CSJ_APPID", "");

            if (!PdrUtil.isEmpty(adAppKey)) {
                // On the main thread the SDK starts directly; from another thread the work is
                // posted, so the callback fires only after init has returned.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    csjAdInit(context, callback);
                } else {
                    initHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            csjAdInit(context, callback);
                        }
                    });
                }
            } else {
                if (callback != null) {
                    callback.fail(-9999, "");
                }
            }
        } else {
            if (callback != null) {
                callback.success();
            }
        }
    }

    /**
     * Debug logging is on whenever the UNIAD_CSJ_DEBUG meta value is non-empty, whatever that
     * value is. Video uses SurfaceView, multi-process support is off, and the personal-ad flag
     * comes from AdUtils.
     */
    private TTAdConfig buildConfig(Context context) {
        String adLogState = AndroidResources.getMetaValue("UNIAD_CSJ_DEBUG");
        boolean isDebuggable = !TextUtils.isEmpty(adLogState);
        return new TTAdConfig.Builder()
                .appId(adAppKey)

                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView

                .appName(LoadAppUtils.getAppName(context))

                .titleBarTheme(1)

                .allowShowNotify(true) //是否允许sdk展示通知栏提示

                .debug(isDebuggable)

                .directDownloadNetworkType()

                .supportMultiProcess(false)

                .data(getData(AdUtils.isPersonalAdEnable(context) ? "1" : "0"))
                .build();
    }

    /**
     * 获取穿山甲数据
     *
     * @param personalConfig "0"代表关闭个性化广告，“1”代表开启个性化广告
     * @return
     */
    private String getData(String personalConfig) {
        String outConfig = "";
        try {
            // For personalConfig "1" this yields [{"name":"personal_ads_type","value":"1"}]; if
            // building the JSON throws, the catch returns an empty string instead.
            JSONObject jo = new JSONObject();
            jo.put("name", "personal_ads_type");
            jo.put("value", personalConfig);

            JSONArray ja = new JSONArray();
            ja.put(jo);
            outConfig = ja.toString();
        } catch (Exception e) {
            outConfig = "";
        }
        //创建穿山甲需要的格式数据
        //name固定为：personal_ads_type，value固定为：“0”和“1”,“0”代表关闭个性化广告，“1”代表开启个性化广告
        return outConfig;
    }

    /*是否是空*/
    public boolean isAppKeyNull() {
        // Retries reading the key when it is still empty, so this can fill the field before init
        // runs; it returns true only if the key is empty after the retry.
        if (PdrUtil.isEmpty(adAppKey)) {
            adAppKey = AdSplashUtil.getAppKey("UNIAD_CSJ_APPID", "");
            if (PdrUtil.isEmpty(adAppKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新广告配置中的个性化广告状态。
     *
     * @param personalAd 个性化广告
     */
    public void setPersonalAd(boolean personalAd) {
        // The update carries only the personal_ads_type data entry; nothing here checks that the
        // SDK finished init first.
        TTAdConfig config = new TTAdConfig.Builder().data(getData(personalAd ? "1" : "0")).build();
        TTAdSdk.updateAdConfig(config);
    }
}
