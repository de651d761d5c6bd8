package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsatia.protoapi.account.AccountGrpc;
import com.velsatia.protoapi.account.GetUserInfoFakeResp;
import com.velsatia.protoapi.account.GetUserInfoReq;
import com.velsatia.protoapi.account.LoginFakeResp;
import com.velsatia.protoapi.account.LoginReq;

import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.stub.MetadataUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in backend answered directly, in the wire forms the app's requests use. */
public class BackendServerTest {

    private BackendServer.Ports ports;

    @Before
    public void setUp() throws Exception {
        ports = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private JsonObject vela(String query) throws Exception {
        return get("/api/rest/app_server.php?format=json&v=1.2&" + query);
    }

    private JsonObject get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ports.http + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void sessionThenSignInRefusesWrongPassword() throws Exception {
        String sid = vela("method=vela.sys.sessionid.get").getAsJsonObject("info").get("sid").getAsString();
        assertFalse(sid.isEmpty());
        assertFalse(vela("method=vela.user.isLogin&sid=" + sid).getAsJsonObject("info").get("is_login").getAsBoolean());

        JsonObject wrong = vela("method=vela.user.login&sid=" + sid + "&email=test%40example.com&pwd=nope");
        assertEquals("fail", wrong.get("result").getAsString());
        assertEquals(HttpApi.ERR_LOGIN_FAILED, wrong.get("code").getAsInt());
        assertFalse(vela("method=vela.user.isLogin&sid=" + sid).getAsJsonObject("info").get("is_login").getAsBoolean());

        JsonObject right = vela("method=vela.user.login&sid=" + sid + "&email=test%40example.com&pwd=secret123");
        assertEquals("success", right.get("result").getAsString());
        String key = right.getAsJsonObject("info").get("sessionkey").getAsString();
        assertTrue(vela("method=vela.user.isLogin&sid=" + key).getAsJsonObject("info").get("is_login").getAsBoolean());
    }

    @Test
    public void grpcUserInfoNeedsSignIn() throws Exception {
        ManagedChannel channel = OkHttpChannelBuilder.forAddress("127.0.0.1", ports.grpc).usePlaintext().build();
        try {
            assertEquals(82, ports.grpc % 1000);
            AccountGrpc.AccountBlockingStub account = AccountGrpc.newBlockingStub(channel);
            assertFalse(account.getUserInfo(GetUserInfoReq.getDefaultInstance()).getResult().getResult());

            LoginFakeResp login = account.login(LoginReq.newBuilder().setEmail("test@example.com").setPassword("secret123").build());
            assertEquals(GrpcApi.SUCCESS, login.getResult().getCode());
            Metadata headers = new Metadata();
            headers.put(Metadata.Key.of("sessionkey", Metadata.ASCII_STRING_MARSHALLER), login.getData().getSessionKey());
            GetUserInfoFakeResp info = account.withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers))
                    .getUserInfo(GetUserInfoReq.getDefaultInstance());
            assertEquals("test@example.com", info.getData().getEmail());
        } finally {
            channel.shutdownNow();
        }
    }
}
