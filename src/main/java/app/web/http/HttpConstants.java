package app.web.http;

import u34dc.u3dca;

public class HttpConstants {
    /**
     * Form content type with a UTF-8 charset, built once and shared.
     */
    public static final u3dca formUrlEncoded = u3dca.ᙎ("application/x-www-form-urlencoded; charset=UTF-8");
}
