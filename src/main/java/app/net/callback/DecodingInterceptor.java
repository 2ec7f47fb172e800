package app.net.callback;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import u34dc.u14a5;
import u34dc.u31ac;
import u34dc.u352b;
import u34dc.u3f1a;

import core.text.decoder.StringDecoder;

public class DecodingInterceptor implements u352b {

    @Override
    public u14a5 intercept(u352b.u4bc chain) throws IOException {
        u14a5 response = chain.Ҽ(chain.request());
        if (Boolean.valueOf(StringDecoder.decode("").equalsIgnoreCase(response.㧜(StringDecoder.decode("")))).booleanValue()) {
            if (response.㓜 != null) {
                u3f1a body = u3f1a.create(((u18db.u388f) u362e.ub61.u3a87.ub61.u3a87.㽅(new u18db.u3a27(response.㓜.source()))).ௐ(), response.㓜.contentType());
                u31ac.u4bc headBuilder = response.㽅.㘮();
                headBuilder.㘮(StringDecoder.decode(""));
                headBuilder.㘮(StringDecoder.decode(""));
                u31ac headers = headBuilder.ᙎ();

                u14a5.u4bc responseBuilder = new u14a5.u4bc(response);
                responseBuilder.ᙎ(headers);
                responseBuilder.㽅 = body;
                responseBuilder.㘮(response.ᙎ);
                response = responseBuilder.Ҽ();
            }
            return response;
        }
        if (Boolean.valueOf(StringDecoder.decode("").equalsIgnoreCase(response.㧜(StringDecoder.decode("")))).booleanValue()) {
            if (response.㓜 != null) {
                u3f1a body = u3f1a.create(((u18db.u388f) u362e.ub61.u3a87.ub61.u3a87.㽅(u18db.u12f7.એ(new u1d35.u4bc.u4bc.u3a87(response.㓜.source().ย())))).ௐ(), response.㓜.contentType());
                u31ac.u4bc headBuilder = response.㽅.㘮();
                headBuilder.㘮(StringDecoder.decode(""));
                headBuilder.㘮(StringDecoder.decode(""));
                u31ac headers = headBuilder.ᙎ();

                u14a5.u4bc responseBuilder = new u14a5.u4bc(response);
                responseBuilder.ᙎ(headers);
                responseBuilder.㽅 = body;
                responseBuilder.㘮(response.ᙎ);
                response = responseBuilder.Ҽ();
            }
            return response;
        }
        if (Boolean.valueOf(StringDecoder.decode("").equalsIgnoreCase(response.㧜(StringDecoder.decode("")))).booleanValue()) {
            if (response.㓜 != null) {
                // Raw deflate stream without zlib header
                u3f1a body = u3f1a.create(((u18db.u388f) u362e.ub61.u3a87.ub61.u3a87.㽅(u18db.u12f7.એ(new InflaterInputStream(response.㓜.byteStream(), new Inflater(true))))).ௐ(), response.㓜.contentType());
                u31ac.u4bc headBuilder = response.㽅.㘮();
                headBuilder.㘮(StringDecoder.decode(""));
                headBuilder.㘮(StringDecoder.decode(""));
                u31ac headers = headBuilder.ᙎ();

                u14a5.u4bc responseBuilder = new u14a5.u4bc(response);
                responseBuilder.ᙎ(headers);
                responseBuilder.㽅 = body;
                responseBuilder.㘮(response.ᙎ);
                response = responseBuilder.Ҽ();
            }
            return response;
        }
        return response;
    }
}
