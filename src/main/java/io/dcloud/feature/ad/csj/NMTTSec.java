/*
 * Builds a map of values read from inside the loaded ad SDK by reflection, using keys passed
 * through PdrUtil.dealString. If the SDK has not finished init, the map holds just one null-valued
 * entry. Otherwise it walks NM_ssSign_L's rows to obtain a class loader, then walks NM_ssSign's
 * rows through that loader's class-lookup method until one yields a value. A random number is
 * stored when no value was found, and the SDK and plugin versions are added last. The other NM_
 * methods have empty bodies or return null.
 */
package io.dcloud.feature.ad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import io.dcloud.common.adapter.util.DeviceInfo;
import io.dcloud.common.util.PdrUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NMTTSec {

    public Map<String, Object> NM_getCustomInfo() {
        Map<String, Object> dict = new HashMap<String, Object>();
        // Returns before any reflection, because the SDK's internals are read only after it
        // reports a successful init.
        if (!TTAdSdk.isInitSuccess()) {
            try {
                dict.put(PdrUtil.dealString(""), null);
            } catch (UnsupportedEncodingException e) {
            }
            return dict;
        }

        /* 通过反射取得类加载器并读取值 */
        try {
            // Each row gives a class name, a static factory that takes a Context, and a member
            // name for the loader. The first non-null loader ends the search, and a row whose
            // reflection throws is skipped.
            ClassLoader classLoader = null;
            final List<List<String>> lstKey = NM_ssSign_L();
            for (List<String> names : lstKey) {
                try {
                    final Class<?> clazz = Class.forName(PdrUtil.dealString(names.get(0)));
                    final Method method_getInstance = clazz.getMethod(PdrUtil.dealString(names.get(1)), new Class[]{Context.class});
                    final Object oIns = method_getInstance.invoke(null, DeviceInfo.sApplicationContext);
                    // The loader is first read from a declared field made accessible. If that
                    // field holds no ClassLoader, including null, a public no-arg method with the
                    // same name is tried instead.
                    final Field field_classLoader = clazz.getDeclaredField(PdrUtil.dealString(names.get(2)));
                    field_classLoader.setAccessible(true);
                    if (field_classLoader.get(oIns) instanceof ClassLoader) {
                        classLoader = (ClassLoader) field_classLoader.get(oIns);
                        if (null != classLoader) {
                            break;
                        }
                    }
                    final Method method_getClassLoader = clazz.getMethod(PdrUtil.dealString(names.get(2)));
                    classLoader = (ClassLoader) method_getClassLoader.invoke(oIns);
                    if (null == classLoader) {
                        continue;
                    }
                    break;
                } catch (final Exception e) {
                }
            }

            // If no row produced a loader, this throws, and the outer Throwable catch jumps
            // straight to the fallback value below.
            final Class<?> clLoader = classLoader.getClass();
            // The lookup method is taken only from the loader's own concrete class, not from its
            // superclasses, and is made accessible so it can be invoked on classLoader.
            final Method method_findClass = clLoader.getDeclaredMethod(PdrUtil.dealString(""), String.class);
            method_findClass.setAccessible(true);
            final List<List<String>> lstSpKeys = NM_ssSign(null, null);
            // Each row names a class, a static no-arg accessor on that class returning an object,
            // and a no-arg method on that object whose result is stored. The first row that
            // succeeds ends the loop, and failing rows are skipped silently.
            for (List<String> names : lstSpKeys) {
                try {
                    final Class<?> clazz_v = (Class<?>) method_findClass.invoke(classLoader, PdrUtil.dealString(names.get(0)));
                    try {
                        final Method method_getT = clazz_v.getDeclaredMethod(PdrUtil.dealString(names.get(1)));
                        if (null != method_getT) {
                            final Object obj_t = method_getT.invoke(null);
                            final Method method_getv = obj_t.getClass().getDeclaredMethod(PdrUtil.dealString(names.get(2)));
                            if (null != method_getv) {
                                dict.put(PdrUtil.dealString(""),
                                        method_getv.invoke(obj_t));
                                break;
                            }
                        }
                    } catch (final Exception e) {
                    }
                } catch (final Exception inx) {
                }
            }
        } catch (final Throwable e) {
        }

        /* 未取到值时使用随机值 */
        try {
            // Math.random gives a value in [0, 1), stored as text such as "0.4172…", so this key
            // holds a value even when every reflective lookup failed.
            if (!dict.containsKey(PdrUtil.dealString(""))) {
                dict.put(PdrUtil.dealString(""),
                        String.valueOf(Math.random()));
            }
            dict.put("", "");
        } catch (final Exception e) {
        }

        /* 获取 adsdk 和 plugin 版本 */
        final TTAdManager adManager = TTAdSdk.getAdManager();
        dict.put("", (null != adManager) ? adManager.getSDKVersion() : "");
        dict.put("", (null != adManager) ? adManager.getPluginVersion() : "");

        return dict;
    }

    /**
     * Empty body; the given string is ignored.
     */
    @SuppressWarnings({"unused", "WeakerAccess", "UnnecessaryInterfaceModifier", "UnusedReturnValue"})
    public void NM_reportNow(final String str) {
    }

    /**
     * Returns null for any input.
     */
    @SuppressWarnings({"unused", "WeakerAccess", "UnnecessaryInterfaceModifier", "UnusedReturnValue"})
    public String NM_pullVer(final String str) {
        return null;
    }

    @SuppressWarnings({"unused", "WeakerAccess", "UnnecessaryInterfaceModifier", "UnusedReturnValue"})
    public String NM_pullSg() {
        return null;
    }

    @SuppressWarnings({"unused", "WeakerAccess", "UnnecessaryInterfaceModifier", "UnusedReturnValue"})
    public void NM_setParams(final String str) {
    }

    /**
     * Returns eight rows of three strings each for the value lookup; neither argument is read.
     */
    public List<List<String>> NM_ssSign(final String str, byte[] bytes) {
        final List<List<String>> lst = new ArrayList<List<String>>();
        final List<String> obj0 = new ArrayList<String>();
        obj0.add("");
        obj0.add("");
        obj0.add("");
        final List<String> obj1 = new ArrayList<String>();
        obj1.add("");
        obj1.add("");
        obj1.add("");
        final List<String> obj2 = new ArrayList<String>();
        obj2.add("");
        obj2.add("");
        obj2.add("");
        final List<String> obj3 = new ArrayList<String>();
        obj3.add("");
        obj3.add("");
        obj3.add("");
        final List<String> obj4 = new ArrayList<String>();
        obj4.add("");
        obj4.add("");
        obj4.add("");
        final List<String> obj5 = new ArrayList<String>();
        obj5.add("");
        obj5.add("");
        obj5.add("");
        final List<String> obj6 = new ArrayList<String>();
        obj6.add("");
        obj6.add("");
        obj6.add("");
        final List<String> obj7 = new ArrayList<String>();
        obj7.add("");
        obj7.add("");
        obj7.add("");

        lst.add(obj0);
        lst.add(obj1);
        lst.add(obj2);
        lst.add(obj3);
        lst.add(obj4);
        lst.add(obj5);
        lst.add(obj6);
        lst.add(obj7);
        return lst;
    }

    /**
     * Returns five rows for the loader search. The first two carry four strings and the rest
     * three, but only the first three of each row are read.
     */
    public List<List<String>> NM_ssSign_L() {
        final List<List<String>> lst = new ArrayList<List<String>>();
        final List<String> obj0 = new ArrayList<String>();
        obj0.add("");
        obj0.add("");
        obj0.add("");
        obj0.add("");
        final List<String> obj1 = new ArrayList<String>();
        obj1.add("");
        obj1.add("");
        obj1.add("");
        obj1.add("");
        final List<String> obj2 = new ArrayList<String>();
        obj2.add("");
        obj2.add("");
        obj2.add("");
        final List<String> obj3 = new ArrayList<String>();
        obj3.add("");
        obj3.add("");
        obj3.add("");
        final List<String> obj4 = new ArrayList<String>();
        obj4.add("");
        obj4.add("");
        obj4.add("");
        lst.add(obj0);
        lst.add(obj1);
        lst.add(obj2);
        lst.add(obj3);
        lst.add(obj4);
        return lst;
    }
}
