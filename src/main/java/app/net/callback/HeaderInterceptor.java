package app.net.callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import u34dc.u14a5;
import u34dc.u31ac;
import u34dc.u352b;
import u34dc.u3757;
import u34dc.u3f20;
import u34dc.ubd0;

import core.text.decoder.StringDecoder;

public class HeaderInterceptor implements u352b {
    public String firstValue;
    public String secondValue;
    public String thirdValue;

    public HeaderInterceptor(String headerOne, String headerTwo, String headerThree) {
        this.firstValue = headerOne;
        this.secondValue = headerTwo;
        this.thirdValue = headerThree;
    }

    @Override
    public u14a5 intercept(u352b.u4bc chain) throws IOException {
        u3757 request = chain.request();
        if (request == null) {
            throw null;
        }
        new LinkedHashMap();
        u3f20 url = request.㪇;
        String method = request.ᐇ;
        ubd0 body = request.㘮;
        LinkedHashMap tags = request.એ.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.એ);
        u31ac.u4bc headersBuilder = request.ᙎ.㘮();

        headersBuilder.Ҽ(StringDecoder.decode(""), this.firstValue);
        headersBuilder.Ҽ(StringDecoder.decode(""), this.secondValue);
        headersBuilder.Ҽ(StringDecoder.decode(""), StringDecoder.decode(""));
        headersBuilder.Ҽ(StringDecoder.decode(""), StringDecoder.decode(""));
        headersBuilder.Ҽ(StringDecoder.decode(""), this.thirdValue);

        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        u31ac headers = headersBuilder.ᙎ();
        Map immutableTags = u34dc.u11bf.u1407_2.㕥(tags);
        return chain.Ҽ(new u3757(url, method, headers, body, immutableTags));
    }
}
