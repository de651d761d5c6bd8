package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsatia.protoapi.account.AccountGrpc;
import com.velsatia.protoapi.account.LoginFakeResp;
import com.velsatia.protoapi.account.LoginReq;
import com.velsatia.protoapi.address.AddAddressReq;
import com.velsatia.protoapi.address.Address;
import com.velsatia.protoapi.address.AddressInfoGrpc;
import com.velsatia.protoapi.address.City;
import com.velsatia.protoapi.cashdesk.CashDeskGrpc;
import com.velsatia.protoapi.cashdesk.PayReq;
import com.velsatia.protoapi.cashdesk.QueryPayStatusReq;
import com.velsatia.protoapi.common.Country;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PaymentStatusEnum;
import com.velsatia.protoapi.order.CheckoutData;
import com.velsatia.protoapi.order.CheckoutGrpc;
import com.velsatia.protoapi.order.GetCheckoutInfoReq;
import com.velsatia.protoapi.order.MakeCheckoutInfoReq;
import com.velsatia.protoapi.order.MakeCheckoutResp;
import com.velsatia.protoapi.order.AddPackageReviewReq;
import com.velsatia.protoapi.order.BaseOrderPackageReq;
import com.velsatia.protoapi.order.GetAllOrderListReq;
import com.velsatia.protoapi.order.OrderGrpc;
import com.velsatia.protoapi.order.ProductReview;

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

/** The buy path on the stand-in, called directly in the wire forms the app uses (its cart and checkout classes are not in the build yet). */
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
    public void cartCheckoutAndPayment() throws Exception {
        ManagedChannel channel = OkHttpChannelBuilder.forAddress("127.0.0.1", ports.grpc).usePlaintext().build();
        try {
            String key = AccountGrpc.newBlockingStub(channel).login(LoginReq.newBuilder()
                    .setEmail("test@example.com").setPassword("secret123").build()).getData().getSessionKey();
            // 2 x the red M dress at 39.99 and one lamp at 19.99
            vela("method=vela.shoppingcart.add&sid=" + key + "&item_id=1001&qty=2&skus=%7B%221%22%3A%22red%22%2C%222%22%3A%22m%22%7D");
            JsonObject cart = vela("method=vela.shoppingcart.add&sid=" + key + "&item_id=2001&qty=1&skus=%7B%221%22%3A%22white%22%7D");
            assertEquals(3, cart.getAsJsonObject("info").get("total_results").getAsInt());
            assertEquals("fail", vela("method=vela.shoppingcart.add&sid=" + key + "&item_id=1002&qty=5&skus=%7B%221%22%3A%22black%22%2C%222%22%3A%22m%22%7D")
                    .get("result").getAsString());

            Metadata headers = new Metadata();
            headers.put(Metadata.Key.of("sessionkey", Metadata.ASCII_STRING_MARSHALLER), key);
            io.grpc.ClientInterceptor auth = MetadataUtils.newAttachHeadersInterceptor(headers);
            AddressInfoGrpc.newBlockingStub(channel).withInterceptors(auth).addAddress(AddAddressReq.newBuilder().setAddress(Address.newBuilder()
                    .setFirstName("Test").setLastName("Shopper").setAddressLine1("1 Main St").setCity(City.newBuilder().setCityName("Austin"))
                    .setCountry(Country.newBuilder().setId(223))).build());

            CheckoutGrpc.CheckoutBlockingStub checkout = CheckoutGrpc.newBlockingStub(channel).withInterceptors(auth);
            CheckoutData data = checkout.getCheckoutInfo(GetCheckoutInfoReq.newBuilder().setCouponCode("SAVE10").build()).getData();
            // 99.97 - 10% (10.00) + free shipping over 49 = 89.97
            assertEquals(89.97, data.getPaymentAmount().getAmount(), 0.001);
            MakeCheckoutResp made = checkout.makeCheckout(MakeCheckoutInfoReq.newBuilder().setCouponCode("SAVE10")
                    .setPaymentAmount("89.97").setPayNameCode("CREDIT_OR_DEBIT_CARD").build()).getData();
            assertEquals(0, vela("method=vela.shoppingcart.get&sid=" + key).getAsJsonObject("info").get("total_results").getAsInt());

            CashDeskGrpc.CashDeskBlockingStub cashDesk = CashDeskGrpc.newBlockingStub(channel).withInterceptors(auth);
            assertEquals(PaymentStatusEnum.PROCESSING, cashDesk.pay(PayReq.newBuilder().setOrderId(made.getOrderId())
                    .setPayNameCode(PayNameEnum.CREDIT_OR_DEBIT_CARD).build()).getData().getPaymentStatus());
            QueryPayStatusReq query = QueryPayStatusReq.newBuilder().setOrderId(made.getOrderId()).build();
            assertEquals(PaymentStatusEnum.PROCESSING, cashDesk.queryPayStatus(query).getData().getPaymentStatus());
            assertTrue(BackendServer.markPaid((int) made.getOrderId()));
            assertEquals(PaymentStatusEnum.SUCCESSED, cashDesk.queryPayStatus(query).getData().getPaymentStatus());
        } finally {
            channel.shutdownNow();
        }
    }

    @Test
    public void cashOnDeliveryOrderIsPlacedShippedAndReviewedOnce() throws Exception {
        String sid = vela("method=vela.sys.sessionid.get").getAsJsonObject("info").get("sid").getAsString();
        vela("method=vela.user.login&sid=" + sid + "&email=test%40example.com&pwd=secret123");
        vela("method=vela.user.address.add&sid=" + sid + "&firstname=T&address=1+Main+St&city=Austin&country_id=223");
        vela("method=vela.shoppingcart.add&sid=" + sid + "&item_id=3001&qty=1");
        JsonObject order = vela("method=vela.checkout.placeorder&sid=" + sid + "&payment_method=cod").getAsJsonObject("info");
        assertEquals("3", order.get("order_status_code").getAsString());
        int id = order.get("order_id").getAsInt();
        assertFalse(BackendServer.markPaid(id));

        ManagedChannel channel = OkHttpChannelBuilder.forAddress("127.0.0.1", ports.grpc).usePlaintext().build();
        try {
            Metadata headers = new Metadata();
            headers.put(Metadata.Key.of("sid", Metadata.ASCII_STRING_MARSHALLER), sid);
            OrderGrpc.OrderBlockingStub orders = OrderGrpc.newBlockingStub(channel).withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers));
            assertEquals(1, orders.getAllOrderList(GetAllOrderListReq.newBuilder().setOrderStatus(2).build()).getData().getOrderSummaryCount());
            AddPackageReviewReq review = AddPackageReviewReq.newBuilder().setOrderId(id)
                    .addProductsReview(ProductReview.newBuilder().setProductId("3001").setRating(5).setText("Charges fast, even through a case")).build();
            assertFalse(orders.addPackageReview(review).getResult().getResult());
            assertTrue(BackendServer.ship(id));
            assertTrue(orders.confirmDelivery(BaseOrderPackageReq.newBuilder().setOrderId(id).build()).getResult().getResult());
            assertEquals(10, orders.addPackageReview(review).getData().getGetPoints());
            assertFalse(orders.addPackageReview(review).getResult().getResult());
            assertEquals("5", get("/api/v1/review/itemReviews?item_id=3001").getAsJsonObject("info")
                    .getAsJsonArray("reviews").get(0).getAsJsonObject().get("review_rating").getAsString());
        } finally {
            channel.shutdownNow();
        }
    }
}
