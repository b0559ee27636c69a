/*
 * Feeds a JSONP body of the form cb_1(...); through the converter and expects the JSON inside. The
 * parentheses within the message check that only the callback's own parentheses are stripped.
 */
package it.belrolix.base.network.jsonp;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import it.belrolix.base.network.services.articoli.model.HomeMsg;
import java.lang.annotation.Annotation;
import okhttp3.ResponseBody;
import org.junit.Test;

public class GsonPConverterFactoryTest {
    @Test
    public void stripsTheCallback() throws Exception {
        HomeMsg msg = (HomeMsg) new GsonPConverterFactory(new Gson())
                .responseBodyConverter(HomeMsg.class, new Annotation[0], null)
                .convert(ResponseBody.create(null, "cb_1({\"msg\":\"Ciao (tutti)\"});"));
        assertEquals("Ciao (tutti)", msg.getMsg());
    }
}
