/*
 * Short string codes that name each native service the web page can ask for over the JavaScript
 * bridge; the page must send the same code, so changing a value breaks that call.
 */
package com.web.webcore.main.js.api;

/**
 * JS调用Java的字段协议
 */
public interface ServiceName {

    String GET_DEVICE_INFO = "a";

    String USER_INFO = "c_i";

    /**
     * 公共配置
     */
    String CONFIG = "c_j";

    /**
     * WebActivity pushes APP_ENTER_BACKGROUND to the page from onDestroy and APP_ENTER_FOREGROUND
     * from onResume.
     */
    String APP_ENTER_BACKGROUND = "c_o";

    String APP_ENTER_FOREGROUND = "c_p";

    /**
     * 跳转应用商店
     */
    String OPEN_APP_STORE = "c_b";

    String OPEN_SHARE = "c_c";

    String OPEN_URL = "c_d";

    String SEND_EMAIL = "c_e";

    /**
     * 发送HTTP 请求
     */
    String SEND_REQUEST = "c_f";

    String SEND_REQUEST_NORMAL = "c_g";

    String CHECK_VPN = "c_h";

    /**
     * show ad
     */
    String SHOW_AD = "c_k";

    /**
     * 打开survey
     */
    String SHOW_OFFERWALL_SURVEY = "c_n";

    /**
     * 获取工具接口
     */
    String UTILS_API_LIST = "c_q";

    /**
     * kochava
     */
    String KOCHAVA_EVENT = "c_l";

    String SEND_LOG = "c_m";
}
