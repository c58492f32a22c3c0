/*
 * Runs the five overseas place lookups from one process-wide instance. Each public method checks
 * its callback and option, copies the option into a params object, and stamps it with a seconds
 * timestamp and the auth token. It then signs it together with device info, gets the
 * AbroadPlaceApi instance and sends the call. The API instance is built once per interface class
 * through getApi and kept in apiCache. Results reach the caller only through the given
 * ResultCallback, and each early exit after the callback check reports an ErrorCode and ErrorMsg
 * pair and sends nothing.
 */
package com.baidu.platform.core.poi.abroad;

import android.text.TextUtils;

import app.net.callback.ResultCallback;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.http.wrapper.AsyncResponse;
import com.baidu.mapapi.http.wrapper.HttpManager;
import com.baidu.mapapi.http.wrapper.SignUtils;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAdministrativeRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAroundRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceConstant.ErrorCode;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceConstant.ErrorMsg;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceDetailOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlacePolygonRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceSuggestOption;
import com.baidu.mapapi.search.poi.abroad.IAbroadPlaceSearch;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadAdministrativeRegionParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadAroundRegionParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestResponse;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPolygonRegionParams;
import com.baidu.mapsdkplatform.comapi.util.PermissionCheck;
import com.baidu.platform.util.HttpManagerProvider;

import java.util.HashMap;
import java.util.Map;

public class AbroadPlaceSearchImpl implements IAbroadPlaceSearch {

    /**
     * Keyed by interface class alone, so the HttpManager type used on the first successful lookup
     * decides the instance that every later call gets, whatever type it passes.
     */
    private final Map<Class<?>, Object> apiCache = new HashMap<>();

    /**
     * Returns the single instance held by SingletonHolder, so every search shares one apiCache.
     */
    public static AbroadPlaceSearchImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Checks apiCache first, and on a miss asks the provider's HttpManager for the given type to
     * build the instance. Returns null for a null apiClass or when no manager exists for that
     * type.
     */
    private <T> T getApi(Class<T> apiClass, int type) {
        T ret = null;
        if (apiClass == null) {
            return null;
        }

        if (apiCache.containsKey(apiClass)) {
            return (T) apiCache.get(apiClass);
        }

        // When no manager is found nothing is cached, so the next call asks the provider again.
        HttpManager httpManager = HttpManagerProvider.getInstance().getHttpManager(type);
        if (httpManager != null) {
            ret = httpManager.getApiInstance(apiClass);
            apiCache.put(apiClass, ret);
        }

        return ret;
    }

    @Override
    public void searchAbroadAdministrativeRegionPlace(final AbroadPlaceAdministrativeRegionOption option, final ResultCallback<AbroadPlaceResponse> callback) {
        // With no callback there is nowhere to report a result, so the method returns before
        // building or sending anything.
        if (callback == null) {
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so both fail fast with the missing-parameter
        // code before any token or network work.
        if (option == null || TextUtils.isEmpty(option.getQuery())) {
            callback.failed(ErrorCode.ERROR_CODE_MISS_PARAM, ErrorMsg.ERROR_MSG_MISS_PARAM);
            return;
        }

        AbroadAdministrativeRegionParams params = new AbroadAdministrativeRegionParams();
        params.apply(option);

        // Seconds, not milliseconds: 1234567890123 ms becomes 1234567890 by integer division. It
        // is set here so it is already on params when params goes to signParams.
        params.setTimestamp(System.currentTimeMillis() / 1000);

        String authToken = HttpClient.getAuthToken();

        // Read before the token branch because the same map is passed to signParams and then sent
        // with the request.
        Map<String, String> phoneInfo = HttpClient.getPhoneInfoRaw();

        // 如果没有鉴权数据，尝试触发鉴权
        if (TextUtils.isEmpty(authToken)) {
            // Only a zero result lets the method go on; any other value ends with the empty-token
            // failure.
            if (PermissionCheck.permissionCheck() != 0) {
                callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
                return;
            }
            // Read a second time in case the permission check has stored a token since the first
            // read.
            authToken = HttpClient.getAuthToken();
        }

        // Set before signing, so the token is among the params handed to signParams.
        params.setToken(authToken);

        // 生成签名
        try {
            params.setSign(SignUtils.signParams(params, phoneInfo, true));
        } catch (Exception e) {
            // A signing exception reuses the empty-token code and message, so a caller sees the
            // same failure as when the permission check fails.
            callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
            return;
        }

        // 获取 API 实例
        // 海外POI 使用服务类型 1
        AbroadPlaceApi api = getApi(AbroadPlaceApi.class, HttpManagerProvider.TYPE_ABROAD_PLACE);
        // getApi returns null when no HttpManager exists for TYPE_ABROAD_PLACE; that case is
        // reported as a missing host.
        if (api == null) {
            callback.failed(ErrorCode.ERROR_CODE_HOST_NOT_EXIST, ErrorMsg.ERROR_MSG_HOST_NOT_EXIST);
            return;
        }

        // 发起请求
        api.searchAdministrativeRegion(params, phoneInfo).setCallback(new AsyncResponse.Callback<AbroadPlaceResponse>() {
            @Override
            public void onSuccess(AbroadPlaceResponse data) {
                // The response object goes to the caller unchanged; no status inside it is checked
                // here.
                callback.success(data);
            }

            public void onFailed(Throwable t) {
                // Any throwable from the async call becomes the client-exception code, with the
                // throwable's own message as the text.
                callback.failed(ErrorCode.ERROR_CODE_CLIENT_EXCEPTION, t.getMessage());
            }
        });
    }

    /**
     * Follows the same steps as the administrative search, with AbroadAroundRegionParams filled
     * from the around-region option and sent through searchAroundRegion.
     */
    @Override
    public void searchAbroadAroundRegionPlace(final AbroadPlaceAroundRegionOption option, final ResultCallback<AbroadPlaceResponse> callback) {
        if (callback == null) {
            return;
        }

        // Only the query is checked; other values on the option go to params.apply as they are.
        if (option == null || TextUtils.isEmpty(option.getQuery())) {
            callback.failed(ErrorCode.ERROR_CODE_MISS_PARAM, ErrorMsg.ERROR_MSG_MISS_PARAM);
            return;
        }

        AbroadAroundRegionParams params = new AbroadAroundRegionParams();
        // apply copies the option's values into the request fields before the timestamp, token and
        // sign are added on top.
        params.apply(option);

        params.setTimestamp(System.currentTimeMillis() / 1000);

        String authToken = HttpClient.getAuthToken();

        Map<String, String> phoneInfo = HttpClient.getPhoneInfoRaw();

        // 如果没有鉴权数据，尝试触发鉴权
        if (TextUtils.isEmpty(authToken)) {
            // Same rule as the other lookups: a non-zero permission check ends the call before
            // signing.
            if (PermissionCheck.permissionCheck() != 0) {
                callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
                return;
            }
            authToken = HttpClient.getAuthToken();
        }

        params.setToken(authToken);

        // 生成签名
        try {
            // Signing must come after the timestamp and token are set, or they would be missing
            // from the params that signParams receives.
            params.setSign(SignUtils.signParams(params, phoneInfo, true));
        } catch (Exception e) {
            callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
            return;
        }

        // 获取 API 实例
        // 海外POI 使用服务类型 1
        AbroadPlaceApi api = getApi(AbroadPlaceApi.class, HttpManagerProvider.TYPE_ABROAD_PLACE);
        // No cached instance and no manager for the type means no request can be made.
        if (api == null) {
            callback.failed(ErrorCode.ERROR_CODE_HOST_NOT_EXIST, ErrorMsg.ERROR_MSG_HOST_NOT_EXIST);
            return;
        }

        // 发起请求
        api.searchAroundRegion(params, phoneInfo).setCallback(new AsyncResponse.Callback<AbroadPlaceResponse>() {
            @Override
            public void onSuccess(AbroadPlaceResponse data) {
                callback.success(data);
            }

            public void onFailed(Throwable t) {
                // Failure text comes from the throwable, so its wording depends on where the async
                // call failed.
                callback.failed(ErrorCode.ERROR_CODE_CLIENT_EXCEPTION, t.getMessage());
            }
        });
    }

    /**
     * Same steps again, with AbroadPolygonRegionParams sent through searchPolygonRegion on the
     * shared search path.
     */
    @Override
    public void searchAbroadPolygonRegionPlace(final AbroadPlacePolygonRegionOption option, final ResultCallback<AbroadPlaceResponse> callback) {
        if (callback == null) {
            return;
        }

        // As with the other searches, an empty query stops the call even if the option holds other
        // values.
        if (option == null || TextUtils.isEmpty(option.getQuery())) {
            callback.failed(ErrorCode.ERROR_CODE_MISS_PARAM, ErrorMsg.ERROR_MSG_MISS_PARAM);
            return;
        }

        AbroadPolygonRegionParams params = new AbroadPolygonRegionParams();
        // A new params object per call keeps each request's token, timestamp and sign apart from
        // those of other calls.
        params.apply(option);

        params.setTimestamp(System.currentTimeMillis() / 1000);

        String authToken = HttpClient.getAuthToken();

        Map<String, String> phoneInfo = HttpClient.getPhoneInfoRaw();

        // 如果没有鉴权数据，尝试触发鉴权
        if (TextUtils.isEmpty(authToken)) {
            if (PermissionCheck.permissionCheck() != 0) {
                callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
                return;
            }
            // If the permission check passed but stored no token, this read returns whatever
            // HttpClient holds, and that value is set on params as it is.
            authToken = HttpClient.getAuthToken();
        }

        params.setToken(authToken);

        // 生成签名
        try {
            params.setSign(SignUtils.signParams(params, phoneInfo, true));
        } catch (Exception e) {
            callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
            return;
        }

        // 获取 API 实例
        // 海外POI 使用服务类型 1
        AbroadPlaceApi api = getApi(AbroadPlaceApi.class, HttpManagerProvider.TYPE_ABROAD_PLACE);
        // The API instance is shared with the other four lookups through apiCache, since all use
        // the same interface class.
        if (api == null) {
            callback.failed(ErrorCode.ERROR_CODE_HOST_NOT_EXIST, ErrorMsg.ERROR_MSG_HOST_NOT_EXIST);
            return;
        }

        // 发起请求
        api.searchPolygonRegion(params, phoneInfo).setCallback(new AsyncResponse.Callback<AbroadPlaceResponse>() {
            @Override
            public void onSuccess(AbroadPlaceResponse data) {
                callback.success(data);
            }

            public void onFailed(Throwable t) {
                callback.failed(ErrorCode.ERROR_CODE_CLIENT_EXCEPTION, t.getMessage());
            }
        });
    }

    /**
     * Fetches details for places named by uids, using AbroadPlaceDetailParams and the detail path
     * instead of the search path.
     */
    @Override
    public void searchAbroadPlaceDetail(final AbroadPlaceDetailOption option, final ResultCallback<AbroadPlaceDetailResponse> callback) {
        if (callback == null) {
            return;
        }

        // Here the required field is the uids string rather than a query; null or empty fails with
        // the missing-parameter code.
        if (option == null || TextUtils.isEmpty(option.getUids())) {
            callback.failed(ErrorCode.ERROR_CODE_MISS_PARAM, ErrorMsg.ERROR_MSG_MISS_PARAM);
            return;
        }

        AbroadPlaceDetailParams params = new AbroadPlaceDetailParams();
        // The option's uids and other values are copied into params here.
        params.apply(option);

        params.setTimestamp(System.currentTimeMillis() / 1000);

        String authToken = HttpClient.getAuthToken();

        Map<String, String> phoneInfo = HttpClient.getPhoneInfoRaw();

        // 如果没有鉴权数据，尝试触发鉴权
        if (TextUtils.isEmpty(authToken)) {
            if (PermissionCheck.permissionCheck() != 0) {
                callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
                return;
            }
            authToken = HttpClient.getAuthToken();
        }

        // The token goes on params before signing, as in every lookup here.
        params.setToken(authToken);

        // 生成签名
        try {
            params.setSign(SignUtils.signParams(params, phoneInfo, true));
        } catch (Exception e) {
            callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
            return;
        }

        // 获取 API 实例
        // 海外POI 使用服务类型 1
        AbroadPlaceApi api = getApi(AbroadPlaceApi.class, HttpManagerProvider.TYPE_ABROAD_PLACE);
        // Same missing-host failure as the searches when getApi returns null.
        if (api == null) {
            callback.failed(ErrorCode.ERROR_CODE_HOST_NOT_EXIST, ErrorMsg.ERROR_MSG_HOST_NOT_EXIST);
            return;
        }

        // 发起请求
        api.getPlaceDetail(params, phoneInfo).setCallback(new AsyncResponse.Callback<AbroadPlaceDetailResponse>() {
            @Override
            public void onSuccess(AbroadPlaceDetailResponse data) {
                // The detail response is typed separately from the search response, so callers
                // receive AbroadPlaceDetailResponse.
                callback.success(data);
            }

            public void onFailed(Throwable t) {
                callback.failed(ErrorCode.ERROR_CODE_CLIENT_EXCEPTION, t.getMessage());
            }
        });
    }

    /**
     * Returns place suggestions through the suggestion path, following the same token, sign and
     * API steps as the other lookups.
     */
    @Override
    public void searchAbroadPlaceSuggestion(final AbroadPlaceSuggestOption option, final ResultCallback<AbroadPlaceSuggestResponse> callback) {
        if (callback == null) {
            return;
        }

        // Only a null option is rejected here; unlike the other lookups, no query or uids field is
        // checked before sending.
        if (option == null) {
            callback.failed(ErrorCode.ERROR_CODE_MISS_PARAM, ErrorMsg.ERROR_MSG_MISS_PARAM);
            return;
        }

        AbroadPlaceSuggestParams params = new AbroadPlaceSuggestParams();
        // Whatever the option holds, empty values included, is copied into params.
        params.apply(option);

        // Same seconds timestamp as the other lookups, computed fresh for each call.
        params.setTimestamp(System.currentTimeMillis() / 1000);

        String authToken = HttpClient.getAuthToken();

        Map<String, String> phoneInfo = HttpClient.getPhoneInfoRaw();

        // 如果没有鉴权数据，尝试触发鉴权
        if (TextUtils.isEmpty(authToken)) {
            if (PermissionCheck.permissionCheck() != 0) {
                callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
                return;
            }
            authToken = HttpClient.getAuthToken();
        }

        params.setToken(authToken);

        // 生成签名
        try {
            // The true flag passed to signParams is the same in all five lookups.
            params.setSign(SignUtils.signParams(params, phoneInfo, true));
        } catch (Exception e) {
            callback.failed(ErrorCode.ERROR_CODE_EMPTY_TOKEN, ErrorMsg.ERROR_MSG_EMPTY_TOKEN);
            return;
        }

        // 获取 API 实例
        // 海外POI 使用服务类型 1
        AbroadPlaceApi api = getApi(AbroadPlaceApi.class, HttpManagerProvider.TYPE_ABROAD_PLACE);
        // The missing-host failure here has the same code and message as in every other lookup.
        if (api == null) {
            callback.failed(ErrorCode.ERROR_CODE_HOST_NOT_EXIST, ErrorMsg.ERROR_MSG_HOST_NOT_EXIST);
            return;
        }

        // 发起请求
        api.getPlaceSuggestion(params, phoneInfo).setCallback(new AsyncResponse.Callback<AbroadPlaceSuggestResponse>() {
            @Override
            public void onSuccess(AbroadPlaceSuggestResponse data) {
                callback.success(data);
            }

            public void onFailed(Throwable t) {
                // As in the other lookups, every async failure is folded into the one
                // client-exception code.
                callback.failed(ErrorCode.ERROR_CODE_CLIENT_EXCEPTION, t.getMessage());
            }
        });
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation happen only once.
     */
    private static final class SingletonHolder {
        static final AbroadPlaceSearchImpl INSTANCE = new AbroadPlaceSearchImpl();
    }

}
