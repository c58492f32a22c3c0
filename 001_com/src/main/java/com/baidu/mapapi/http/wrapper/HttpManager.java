/*
 * Builds GET clients from annotated interfaces. getApiInstance returns a proxy that sends every
 * call to request. request appends the method's @GET path to the host, adds the pairs that
 * queryPairs gives for each @QueryString argument as a URL-encoded query string, and returns an
 * unsent AsyncResponse typed by the method's return type argument. SignUtils also uses queryPairs,
 * so the signed pairs are built the same way as the sent ones.
 */
package com.baidu.mapapi.http.wrapper;

import com.baidu.mapapi.http.wrapper.annotation.GET;
import com.baidu.mapapi.http.wrapper.annotation.QueryString;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns an API interface into GET requests on one host: each method's @GET path, with the
 * @QueryString arguments as the query string.
 */
public class HttpManager {

    private final String host;

    public HttpManager(String host) {
        this.host = host;
    }

    @SuppressWarnings("unchecked")
    public <T> T getApiInstance(Class<T> apiClass) {
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass},
                (proxy, method, args) -> request(method, args));
    }

    private AsyncResponse<?> request(Method method, Object[] args) throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(host).append(method.getAnnotation(GET.class).value());
        Annotation[][] annotations = method.getParameterAnnotations();
        char separator = '?';
        // args is null for a method with no parameters; arguments without @QueryString add
        // nothing.
        for (int i = 0; args != null && i < args.length; i++) {
            if (!isQueryString(annotations[i])) {
                continue;
            }
            for (Map.Entry<String, String> pair : queryPairs(args[i]).entrySet()) {
                // The first pair takes '?' and later ones '&', so pairs q="a b" and n="1" give
                // "?q=a+b&n=1".
                url.append(separator).append(URLEncoder.encode(pair.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                separator = '&';
            }
        }
        // The method must return a parameterized type such as AsyncResponse<X>; X is what Gson
        // builds from the body.
        ParameterizedType returnType = (ParameterizedType) method.getGenericReturnType();
        return new AsyncResponse<>(url.toString(), returnType.getActualTypeArguments()[0]);
    }

    private static boolean isQueryString(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof QueryString) {
                return true;
            }
        }
        return false;
    }

    /**
     * The query pairs of one argument: a Map's entries, or a bean's non-null instance fields
     * (its superclasses' too) keyed by the field name in snake_case.
     */
    static Map<String, String> queryPairs(Object arg) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (arg instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                // Entries whose key or value is null are dropped.
                if (entry.getKey() != null && entry.getValue() != null) {
                    pairs.put(entry.getKey().toString(), entry.getValue().toString());
                }
            }
            return pairs;
        }
        // A null arg gives an empty map; the walk climbs the superclasses but stops before Object.
        for (Class<?> type = arg == null ? null : arg.getClass(); type != null && type != Object.class;
             type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(arg);
                    if (value != null) {
                        // The regex puts an underscore before each capital and then lowercases, so
                        // pageSize becomes page_size. A superclass field with the same key is read
                        // later and replaces the subclass value.
                        pairs.put(field.getName().replaceAll("([A-Z])", "_$1").toLowerCase(), value.toString());
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return pairs;
    }
}
