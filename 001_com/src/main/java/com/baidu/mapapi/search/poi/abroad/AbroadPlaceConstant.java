/*
 * Groups the integer error codes and message strings for the abroad place searches into two nested
 * holders of compile-time constants.
 */
package com.baidu.mapapi.search.poi.abroad;

public class AbroadPlaceConstant {

    /**
     * Codes run from 0 down to -6, plus 400 and 500, and all nine values are distinct.
     */
    public final static class ErrorCode {
        public final static int SUCCESS = 0;
        public final static int ERROR_CODE_SIGN_FAILED = -1;
        public final static int ERROR_CODE_EMPTY_TOKEN = -2;
        public final static int ERROR_CODE_MISS_PARAM = -3;
        public final static int ERROR_CODE_EMPTY_RESULT = -4;
        public final static int ERROR_CODE_CLIENT_EXCEPTION = -5;
        public final static int ERROR_CODE_HOST_NOT_EXIST = -6;
        public static final int PARAMS_ERROR = 400;
        public static final int SERVER_ERROR = 500;
    }

    /**
     * Only four messages exist, named like codes -2, -3, -4 and -6; codes -1 and -5 have no
     * matching message here.
     */
    public final static class ErrorMsg {
        public final static String ERROR_MSG_EMPTY_TOKEN = "EMPTY_TOKEN";
        public final static String ERROR_MSG_MISS_PARAM = "MISS_PARAM";
        public final static String ERROR_MSG_EMPTY_RESULT = "EMPTY_RESULT";
        public final static String ERROR_MSG_HOST_NOT_EXIST = "HOST_NOT_EXIST";
    }
}
