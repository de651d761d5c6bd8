/*
 * Local stand-in of the app's backend (not the real service): the gRPC services of addresses
 * (address.AddressInfo), checkout (checkout.Checkout), the cash desk (cashDesk.CashDesk) and
 * orders (order.Order), answered from the stand-in's stored state. Payment answers as each
 * method's outside service would here (PayMethodCalls): cash on delivery places the order; every
 * other method stays unpaid (processing / redirect) until a test's own call (BackendServer.markPaid) pays it.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatia.protoapi.address.AddAddressFakeResp;
import com.velsatia.protoapi.address.AddAddressReq;
import com.velsatia.protoapi.address.Address;
import com.velsatia.protoapi.address.AddressInfoGrpc;
import com.velsatia.protoapi.address.CountryCascadeInfo;
import com.velsatia.protoapi.address.DeleteAddressFakeResp;
import com.velsatia.protoapi.address.DeleteAddressReq;
import com.velsatia.protoapi.address.EditAddressFakeResp;
import com.velsatia.protoapi.address.EditAddressReq;
import com.velsatia.protoapi.address.GetAddressListForAddressBookFakeResp;
import com.velsatia.protoapi.address.GetAddressListForAddressBookReq;
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp;
import com.velsatia.protoapi.address.GetBillingAddressDetailReq;
import com.velsatia.protoapi.address.GetCountryCascadeInfoFakeResp;
import com.velsatia.protoapi.address.GetCountryCascadeInfoReq;
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutFakeResp;
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutReq;
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderFakeResp;
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderReq;
import com.velsatia.protoapi.address.StateProvinceRegion;
import com.velsatia.protoapi.cashdesk.CalculateInstallmentFakeResp;
import com.velsatia.protoapi.cashdesk.CalculateInstallmentReq;
import com.velsatia.protoapi.cashdesk.CashDeskGrpc;
import com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq;
import com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp;
import com.velsatia.protoapi.cashdesk.GetPayAmountReq;
import com.velsatia.protoapi.cashdesk.GetPayAmountResp;
import com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTO;
import com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp;
import com.velsatia.protoapi.cashdesk.GetPayMethodReq;
import com.velsatia.protoapi.cashdesk.KlarnaSessionResp;
import com.velsatia.protoapi.cashdesk.OrderInfoDTO;
import com.velsatia.protoapi.cashdesk.PayConfirmFakeResp;
import com.velsatia.protoapi.cashdesk.PayConfirmReq;
import com.velsatia.protoapi.cashdesk.PayConfirmResp;
import com.velsatia.protoapi.cashdesk.PayNameResult;
import com.velsatia.protoapi.cashdesk.PayReq;
import com.velsatia.protoapi.cashdesk.PayReqFakeResp;
import com.velsatia.protoapi.cashdesk.PayResp;
import com.velsatia.protoapi.cashdesk.PrePayFakeResp;
import com.velsatia.protoapi.cashdesk.PrePayReq;
import com.velsatia.protoapi.cashdesk.QueryPayStatusReq;
import com.velsatia.protoapi.cashdesk.QueryPayStatusReqFakeResp;
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp;
import com.velsatia.protoapi.common.Country;
import com.velsatia.protoapi.common.CurrencyDTO;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PaymentStatusEnum;
import com.velsatia.protoapi.order.ActionVo;
import com.velsatia.protoapi.order.BaseOrderPackageReq;
import com.velsatia.protoapi.order.CancelOrderFakeResp;
import com.velsatia.protoapi.order.CancelOrderReq;
import com.velsatia.protoapi.order.CheckedProduct;
import com.velsatia.protoapi.order.CheckoutData;
import com.velsatia.protoapi.order.CheckoutGrpc;
import com.velsatia.protoapi.order.ConfirmDeliveryFakeResp;
import com.velsatia.protoapi.order.CouponReward;
import com.velsatia.protoapi.order.DisplayFeeTypeEnum;
import com.velsatia.protoapi.order.DisplayText;
import com.velsatia.protoapi.order.GetAllOrderListCountFakeResp;
import com.velsatia.protoapi.order.GetAllOrderListCountReq;
import com.velsatia.protoapi.order.GetAllOrderListFakeResp;
import com.velsatia.protoapi.order.GetAllOrderListReq;
import com.velsatia.protoapi.order.GetAllOrderListVo;
import com.velsatia.protoapi.order.GetCheckoutFakeResp;
import com.velsatia.protoapi.order.GetCheckoutInfoReq;
import com.velsatia.protoapi.order.MakeCheckoutFakeResp;
import com.velsatia.protoapi.order.MakeCheckoutInfoReq;
import com.velsatia.protoapi.order.MakeCheckoutResp;
import com.velsatia.protoapi.order.OrderCountSummary;
import com.velsatia.protoapi.order.OrderGrpc;
import com.velsatia.protoapi.order.OrderItem;
import com.velsatia.protoapi.order.OrderPackage;
import com.velsatia.protoapi.order.OrderProduct;
import com.velsatia.protoapi.order.OrderSummary;
import com.velsatia.protoapi.order.AddPackageReviewFakeResp;
import com.velsatia.protoapi.order.AddPackageReviewReq;
import com.velsatia.protoapi.order.AddPackageReviewResp;
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp;
import com.velsatia.protoapi.order.GetLogisticsInfoVo;
import com.velsatia.protoapi.order.GetOrderDetailFakeResp;
import com.velsatia.protoapi.order.GetOrderDetailReq;
import com.velsatia.protoapi.order.OrderDetail;
import com.velsatia.protoapi.order.GetPackagePreReviewFakeResp;
import com.velsatia.protoapi.order.OrderAddress;
import com.velsatia.protoapi.order.PackagePreReviewVo;
import com.velsatia.protoapi.order.ProductPreReviewInfo;
import com.velsatia.protoapi.order.ProductReview;
import com.velsatia.protoapi.order.SimpleFakeResp;
import com.velsatia.protoapi.order.TrackDetail;
import com.velsatia.protoapi.order.TrackEvent;
import com.velsatia.protoapi.order.UpdateOrderReq;
import com.velsatia.protoapi.order.ProductAttribute;
import com.velsatia.protoapi.order.ShippingMethod;
import com.velsatia.protoapi.order.ShippingPackage;
import com.velsatia.protoapi.payment.PayNameBaseDTO;

import io.grpc.stub.StreamObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static standin.backend.GrpcApi.ERR_NOT_FOUND;
import static standin.backend.GrpcApi.ERR_NOT_LOGIN;
import static standin.backend.GrpcApi.ERR_PARAM;
import static standin.backend.GrpcApi.ERR_STATE;
import static standin.backend.GrpcApi.fail;
import static standin.backend.GrpcApi.ok;
import static standin.backend.GrpcApi.reply;

final class GrpcOrders {

    /** Cash on delivery is offered up to this order total (USD). */
    static final BigDecimal COD_MAX = BigDecimal.valueOf(300);

    /** Points given for each product reviewed with at least 20 characters (the app's reviewcontentpoints rule). */
    static final int REVIEW_POINTS = 10;

    private final GrpcApi grpc;

    private final Store store;

    GrpcOrders(GrpcApi grpc) {
        this.grpc = grpc;
        this.store = grpc.store;
    }

    private static final com.velsatia.protoapi.common.Result NOT_LOGIN = fail(ERR_NOT_LOGIN, "Please sign in first");

    // ---- addresses ----

    JsonObject country(int id) {
        return store.country(id);
    }

    Address toProto(Store.Address a, int shipToCountry) {
        Address.Builder b = Address.newBuilder()
                .setId(a.id)
                .setCustomersId(a.userId)
                .setFirstName(a.firstName)
                .setLastName(a.lastName)
                .setAddressLine1(a.street)
                .setAddressLine2(a.street2)
                .setPostCode(a.postcode)
                .setPhoneNumber(a.phone)
                .setCity(com.velsatia.protoapi.address.City.newBuilder().setCityName(a.city))
                .setAvailable(shipToCountry == 0 || shipToCountry == a.countryId)
                .setRecommend(a.isDefault);
        JsonObject c = country(a.countryId);
        if (c != null) {
            b.setCountry(Country.newBuilder().setId(a.countryId).setName(c.get("country_name").getAsString())
                    .setIsoCode2(c.get("country_iso_code_2").getAsString()).setIsoCode3(c.get("country_iso_code_3").getAsString())
                    .setPhoneAreaCode(c.get("phone_code").getAsString()));
            for (JsonElement z : c.getAsJsonArray("zones")) {
                if (z.getAsJsonObject().get("zone_id").getAsInt() == a.zoneId) {
                    b.setStateProvinceRegion(StateProvinceRegion.newBuilder().setCountryId(a.countryId).setStateId(a.zoneId)
                            .setStateName(z.getAsJsonObject().get("zone_name").getAsString())
                            .setStateCode(z.getAsJsonObject().get("zone_code").getAsString()));
                }
            }
        }
        if (shipToCountry != 0 && shipToCountry != a.countryId) {
            b.addShippingAddressErrors("This address is not in the country the order ships to");
        }
        return b.build();
    }

    /** The proto address's fields into a, checked: name, street, city and a known country are needed. */
    String fromProto(Address p, Store.Address a) {
        if (p.getFirstName().isEmpty() || p.getAddressLine1().isEmpty() || p.getCity().getCityName().isEmpty()) {
            return "Please fill in the name, street and city";
        }
        int countryId = p.getCountry().getId();
        if (country(countryId) == null) {
            return "Please choose a country";
        }
        a.firstName = p.getFirstName();
        a.lastName = p.getLastName();
        a.street = p.getAddressLine1();
        a.street2 = p.getAddressLine2();
        a.city = p.getCity().getCityName();
        a.postcode = p.getPostCode();
        a.phone = p.getPhoneNumber();
        a.countryId = countryId;
        a.zoneId = p.getStateProvinceRegion().getStateId();
        return null;
    }

    BindableAddress addressService() {
        return new BindableAddress();
    }

    final class BindableAddress extends AddressInfoGrpc.AddressInfoImplBase {

        @Override
        public void addAddress(AddAddressReq request, StreamObserver<AddAddressFakeResp> out) {
            Store.User u = grpc.user();
            if (u == null) {
                reply(out, AddAddressFakeResp.newBuilder().setResult(NOT_LOGIN).build());
                return;
            }
            Store.Address a = new Store.Address();
            String err = fromProto(request.getAddress(), a);
            if (err != null) {
                reply(out, AddAddressFakeResp.newBuilder().setResult(fail(ERR_PARAM, err)).build());
                return;
            }
            a.isDefault = request.getAddress().getRecommend();
            reply(out, AddAddressFakeResp.newBuilder().setResult(ok()).setData(store.saveAddress(u.id, a).id).build());
        }

        @Override
        public void editAddress(EditAddressReq request, StreamObserver<EditAddressFakeResp> out) {
            Store.User u = grpc.user();
            Store.Address a = u == null ? null : store.addresses.get(request.getAddress().getId());
            if (u == null || a == null || a.userId != u.id) {
                reply(out, EditAddressFakeResp.newBuilder().setResult(u == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Address not found")).build());
                return;
            }
            String err = fromProto(request.getAddress(), a);
            if (err == null) {
                a.isDefault = a.isDefault || request.getAddress().getRecommend();
                store.saveAddress(u.id, a);
            }
            reply(out, EditAddressFakeResp.newBuilder().setResult(err == null ? ok() : fail(ERR_PARAM, err)).build());
        }

        @Override
        public void deleteAddress(DeleteAddressReq request, StreamObserver<DeleteAddressFakeResp> out) {
            Store.User u = grpc.user();
            boolean done = u != null && store.deleteAddress(u.id, request.getId());
            reply(out, DeleteAddressFakeResp.newBuilder().setResult(u == null ? NOT_LOGIN : done ? ok() : fail(ERR_NOT_FOUND, "Address not found"))
                    .setData(Empty.getDefaultInstance()).build());
        }

        @Override
        public void getAddressListForAddressBook(GetAddressListForAddressBookReq request, StreamObserver<GetAddressListForAddressBookFakeResp> out) {
            Store.User u = grpc.user();
            if (u == null) {
                reply(out, GetAddressListForAddressBookFakeResp.newBuilder().setResult(NOT_LOGIN).build());
                return;
            }
            GetAddressListForAddressBookFakeResp.Builder b = GetAddressListForAddressBookFakeResp.newBuilder().setResult(ok());
            for (Store.Address a : store.addresses(u.id)) {
                b.addData(toProto(a, 0));
            }
            reply(out, b.build());
        }

        @Override
        public void getShippingAddressListForCheckout(GetShippingAddressListForCheckoutReq request,
                StreamObserver<GetShippingAddressListForCheckoutFakeResp> out) {
            Store.User u = grpc.user();
            if (u == null) {
                reply(out, GetShippingAddressListForCheckoutFakeResp.newBuilder().setResult(NOT_LOGIN).build());
                return;
            }
            GetShippingAddressListForCheckoutFakeResp.Builder b = GetShippingAddressListForCheckoutFakeResp.newBuilder().setResult(ok());
            List<Store.Address> list = new ArrayList<>(store.addresses(u.id));
            // the address the user chose first
            list.sort((x, y) -> Boolean.compare(y.id == request.getUserSelectedAddressId(), x.id == request.getUserSelectedAddressId()));
            for (Store.Address a : list) {
                b.addData(toProto(a, request.getShipToCountryId()));
            }
            reply(out, b.build());
        }

        @Override
        public void getBillingAddressDetail(GetBillingAddressDetailReq request, StreamObserver<GetBillingAddressDetailFakeResp> out) {
            Store.User u = grpc.user();
            Store.Address a = u == null ? null : store.defaultAddress(u.id);
            if (u != null && u.billing != null) {
                reply(out, GetBillingAddressDetailFakeResp.newBuilder().setResult(ok()).setData(u.billing).build());
                return;
            }
            if (a == null) {
                reply(out, GetBillingAddressDetailFakeResp.newBuilder()
                        .setResult(u == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "No billing address yet")).build());
                return;
            }
            reply(out, GetBillingAddressDetailFakeResp.newBuilder().setResult(ok()).setData(toProto(a, 0).toBuilder().setBillAddress(true)
                    // the billing address carries the shopper's e-mail (the pay methods' forms check it)
                    .setAddressExt(com.velsatia.protoapi.address.AddressExt.newBuilder().setEmail(u.email))).build());
        }

        @Override
        public void modifyBillingAddressWithOrder(ModifyBillingAddressWithOrderReq request, StreamObserver<ModifyBillingAddressWithOrderFakeResp> out) {
            reply(out, BillingAddressCalls.modifyWithOrder(GrpcOrders.this, grpc.user(), order(request.getOrderId()), request));
        }

        @Override
        public void getCountryCascadeInfo(GetCountryCascadeInfoReq request, StreamObserver<GetCountryCascadeInfoFakeResp> out) {
            JsonObject c = country(request.getCountryId());
            if (c == null) {
                reply(out, GetCountryCascadeInfoFakeResp.newBuilder().setResult(fail(ERR_NOT_FOUND, "Unknown country")).build());
                return;
            }
            CountryCascadeInfo.Builder info = CountryCascadeInfo.newBuilder();
            for (JsonElement z : c.getAsJsonArray("zones")) {
                JsonObject zone = z.getAsJsonObject();
                info.addStateList(StateProvinceRegion.newBuilder().setCountryId(request.getCountryId())
                        .setStateId(zone.get("zone_id").getAsInt()).setStateName(zone.get("zone_name").getAsString())
                        .setStateCode(zone.get("zone_code").getAsString()));
            }
            reply(out, GetCountryCascadeInfoFakeResp.newBuilder().setResult(ok()).setData(info).build());
        }
    }

    // ---- checkout ----

    /** The order lines of the checked items (a sku code key, attribute values, or the product's cart line); null when one can't be matched. */
    List<Store.CartLine> lines(Store.Session s, List<CheckedProduct> checked) {
        List<Store.CartLine> out = new ArrayList<>();
        if (checked.isEmpty()) {
            return store.selectedLines(s);
        }
        for (CheckedProduct cp : checked) {
            JsonObject p = store.products.get((int) cp.getProductId());
            if (p == null) {
                return null;
            }
            String sku = null;
            if (store.skus.containsKey(cp.getProductKey())) {
                sku = cp.getProductKey();
            } else if (cp.getProductAttributesCount() > 0) {
                JsonObject chosen = new JsonObject();
                for (ProductAttribute a : cp.getProductAttributesList()) {
                    String[] kv = a.getAttributeKey().split("[:_]", 2);
                    if (kv.length == 2) {
                        chosen.addProperty(kv[0], kv[1]);
                    }
                }
                try {
                    sku = VelaApi.skuOf(p, chosen.toString());
                } catch (HttpApi.ApiError e) {
                    return null;
                }
            } else {
                for (Store.CartLine l : store.cart(s).values()) {
                    if (l.productId == p.get("id").getAsInt()) {
                        sku = l.sku;
                    }
                }
            }
            if (sku == null || cp.getQuantity() <= 0) {
                return null;
            }
            Store.CartLine l = new Store.CartLine();
            l.sku = sku;
            l.productId = p.get("id").getAsInt();
            l.qty = cp.getQuantity();
            out.add(l);
        }
        return out;
    }

    static String payMethod(String payNameCode) {
        String code = payNameCode == null ? "" : payNameCode.toUpperCase(java.util.Locale.ROOT);
        if (code.equals("COD") || code.equals(String.valueOf(PayNameEnum.COD.getNumber()))) {
            return "cod";
        }
        if (code.startsWith("KLARNA") || code.equals("AFTERPAY")) {
            return "paylater";
        }
        return "card";
    }

    static PayNameEnum payName(String method) {
        switch (method) {
            case "cod":
                return PayNameEnum.COD;
            case "paylater":
                return PayNameEnum.KLARNA_PAY_LATER;
            case "card":
                return PayNameEnum.CREDIT_OR_DEBIT_CARD;
            default:
                return PayMethodCalls.payName(method) == null ? PayNameEnum.CREDIT_OR_DEBIT_CARD : PayMethodCalls.payName(method);
        }
    }

    DisplayText money(String name, DisplayFeeTypeEnum type, BigDecimal usd, String currency) {
        return DisplayText.newBuilder().setName(name).setFeeType(type)
                .setAmount(Double.parseDouble(store.show(usd, currency)))
                .setValue((usd.signum() < 0 ? "-" : "") + currency(currency).getSymbolLeft() + store.show(usd.abs(), currency)).build();
    }

    CheckoutData checkoutData(Store.Session s, List<Store.CartLine> lines, String shipping, String coupon, String payNameCode, long addressId, boolean scSelected) {
        Store.Order o = store.price(lines, shipping, coupon, RewardCalls.points(store, s, scSelected));
        String cur = s.currency;
        CheckoutData.Builder b = CheckoutData.newBuilder();
        ShippingPackage.Builder pkg = ShippingPackage.newBuilder();
        for (Store.CartLine l : lines) {
            JsonObject[] ps = store.skus.get(l.sku);
            pkg.addPackageProducts(OrderProduct.newBuilder().setProductId(l.productId).setProductKey(l.sku)
                    .setProductName(ps[0].get("name").getAsString())
                    .setImageUrl("http://" + store.httpHost + "/images/" + ps[0].getAsJsonArray("images").get(0).getAsString() + ".png")
                    .setSalePrice(store.show(Store.money(ps[1].get("price").getAsDouble()), cur))
                    .setQuantity(l.qty)
                    .addDisplaySkus((ps[1].get("color").getAsString() + " " + ps[1].get("size").getAsString()).trim()));
        }
        for (JsonElement e : store.catalogue.getAsJsonArray("shipping")) {
            JsonObject m = e.getAsJsonObject();
            Store.Order with = store.price(lines, m.get("code").getAsString(), "", 0);
            pkg.addShippingMethods(ShippingMethod.newBuilder().setCode(m.get("code").getAsString())
                    .setTitle(m.get("name").getAsString()).setTransitTime(m.get("days").getAsString())
                    .setShippingFee(store.show(with.shipping, cur))
                    .setListShippingFee(store.show(Store.money(m.get("price").getAsDouble()), cur))
                    .setSelected(m.get("code").getAsString().equals(o.shippingMethod)));
        }
        b.addShippingPackages(pkg);
        b.addOrderSummaryDetails(money("Subtotal", DisplayFeeTypeEnum.SUBTOTAL, o.subtotal, cur));
        b.addOrderSummaryDetails(money("Shipping", DisplayFeeTypeEnum.SHIPPING_CHARGE, o.shipping, cur));
        if (o.discount.signum() > 0) {
            b.addOrderSummaryDetails(money("Coupon", DisplayFeeTypeEnum.COUPON, o.discount.negate(), cur));
        }
        b.addOrderSummaryDetails(money("Total", DisplayFeeTypeEnum.GRAND_TOTAL, o.total, cur));
        b.setPaymentAmount(money("Total", DisplayFeeTypeEnum.GRAND_TOTAL, o.total, cur));
        Store.User u = store.user(s);
        boolean anyStored = false;
        for (JsonElement e : store.catalogue.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            boolean used = u != null && u.usedCoupons.contains(c.get("code").getAsString());
            boolean reaches = o.subtotal.doubleValue() >= c.get("min_total").getAsDouble();
            b.addCoupons(CouponReward.newBuilder().setCoupon(true).setCouponCode(c.get("code").getAsString())
                    .setShowDiscount(c.get("title").getAsString()).setCurrency(cur)
                    .setDiscountType(c.get("percent").getAsInt() > 0 ? 2 : 1)
                    .setShowAmount(currency(cur).getSymbolLeft() + store.show(Store.couponOff(c, o.subtotal), cur))
                    .setExpireDate(java.time.Instant.parse(c.get("expires").getAsString()).toEpochMilli())
                    .setLimitMinAmount(store.show(Store.money(c.get("min_total").getAsDouble()), cur))
                    .setValid(!used && reaches).setSelected(c.get("code").getAsString().equals(o.coupon))
                    .setInvalidMsg(used ? "Already used" : reaches ? "" : "The order total is below the coupon's minimum"));
            anyStored |= u != null && !used;
        }
        b.setElementInfo(com.velsatia.protoapi.order.ElementInfo.newBuilder().setShowCoupon(anyStored));
        String method = payMethod(payNameCode);
        b.setPaymentMethod(PayNameBaseDTO.newBuilder().setPayNameCode(payName(method).name()).setPayNameDesc(methodName(method)));
        boolean codOk = o.total.compareTo(COD_MAX) <= 0;
        b.setCodTips(com.velsatia.protoapi.order.CodTips.newBuilder().setIsSupport(codOk).setCurrency(cur)
                .setMaxAmt(store.show(COD_MAX, cur)).setMinAmt("0"));
        Store.Address a = u == null ? null : store.addresses.get((int) addressId);
        if (u != null && (a == null || a.userId != u.id)) {
            a = store.defaultAddress(u.id);
        }
        if (a == null) {
            b.addShippingAddressErrors("Please add a shipping address");
        }
        RewardCalls.rewards(this, store, s, b, lines, shipping, coupon, o);
        return b.build();
    }

    String methodName(String method) {
        for (JsonElement e : store.catalogue.getAsJsonArray("payments")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(method)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return method;
    }

    BindableCheckout checkoutService() {
        return new BindableCheckout();
    }

    final class BindableCheckout extends CheckoutGrpc.CheckoutImplBase {

        @Override
        public void getCheckoutInfo(GetCheckoutInfoReq request, StreamObserver<GetCheckoutFakeResp> out) {
            Store.Session s = grpc.session();
            if (store.user(s) == null) {
                reply(out, GetCheckoutFakeResp.newBuilder().setResult(NOT_LOGIN).build());
                return;
            }
            List<Store.CartLine> lines = lines(s, request.getCheckedItemsList());
            if (lines == null || lines.isEmpty()) {
                reply(out, GetCheckoutFakeResp.newBuilder().setResult(fail(ERR_PARAM, lines == null ? "An item is not available" : "Your cart is empty")).build());
                return;
            }
            // a typed code the catalogue lacks is refused; "default" is the app's first ask, before any coupon is chosen
            String code = request.getCouponCode().trim();
            if (!code.isEmpty() && !code.equals("default") && store.coupon(code) == null) {
                reply(out, GetCheckoutFakeResp.newBuilder().setResult(fail(ERR_PARAM, "Coupon code not found")).build());
                return;
            }
            String shipping = request.getSelectedPackageInfoCount() > 0 ? request.getSelectedPackageInfo(0).getShippingMethodCode() : "";
            reply(out, GetCheckoutFakeResp.newBuilder().setResult(ok()).setData(
                    checkoutData(s, lines, shipping, request.getCouponCode(), request.getPayNameCode(), request.getShippingAddressId(), request.getScSelected())).build());
        }

        @Override
        public void makeCheckout(MakeCheckoutInfoReq request, StreamObserver<MakeCheckoutFakeResp> out) {
            Store.Session s = grpc.session();
            if (store.user(s) == null) {
                reply(out, MakeCheckoutFakeResp.newBuilder().setResult(NOT_LOGIN).build());
                return;
            }
            List<Store.CartLine> lines = lines(s, request.getCheckedItemsList());
            if (lines == null) {
                reply(out, MakeCheckoutFakeResp.newBuilder().setResult(fail(ERR_PARAM, "An item is not available")).build());
                return;
            }
            String shipping = request.getSelectedPackageInfoCount() > 0 ? request.getSelectedPackageInfo(0).getShippingMethodCode() : "";
            if (!request.getPaymentAmount().isEmpty()) {
                Store.Order priced = store.price(lines, shipping, request.getCouponCode(), RewardCalls.points(store, s, request.getScSelected()));
                if (new BigDecimal(request.getPaymentAmount().replaceAll("[^0-9.]", "")).compareTo(new BigDecimal(store.show(priced.total, s.currency))) != 0) {
                    reply(out, MakeCheckoutFakeResp.newBuilder().setResult(fail(ERR_STATE, "The order total has changed, please check it again")).build());
                    return;
                }
            }
            String method = payMethod(request.getPayNameCode());
            Object r = store.placeOrder(s, lines, (int) request.getShippingAddressId(), shipping, method, request.getCouponCode(), RewardCalls.points(store, s, request.getScSelected()));
            if (r instanceof String) {
                reply(out, MakeCheckoutFakeResp.newBuilder().setResult(fail(ERR_STATE, (String) r)).build());
                return;
            }
            Store.Order o = (Store.Order) r;
            reply(out, MakeCheckoutFakeResp.newBuilder().setResult(ok()).setData(MakeCheckoutResp.newBuilder().setOrderId(o.id)
                    .setPayAmount(money("Total", DisplayFeeTypeEnum.GRAND_TOTAL, o.total, o.currency))
                    .setSkipCheckoutCounter(o.total.signum() == 0)).build());
        }
    }

    // ---- cash desk ----

    OrderInfoDTO orderInfo(Store.Order o) {
        return OrderInfoDTO.newBuilder().setOrderId(o.id).setOrderNo(o.number)
                .setPaymentAmount(store.show(o.total, o.currency)).setPaymentUsdAmount(o.total.toPlainString())
                .setRealAmount(store.show(o.total, o.currency)).setCurrency(currency(o.currency)).build();
    }

    CurrencyDTO currency(String code) {
        for (JsonElement e : store.currencies()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("currency_code").getAsString().equals(code)) {
                return CurrencyDTO.newBuilder().setCode(code).setTitle(c.get("currency_text").getAsString())
                        .setSymbolLeft(c.get("symbol_left").getAsString()).setDecimalPoint(c.get("decimal_point").getAsString())
                        .setThousandsPoint(c.get("thousands_point").getAsString())
                        .setDecimalPlaces(c.get("decimal_places").getAsString()).build();
            }
        }
        return CurrencyDTO.newBuilder().setCode(code).build();
    }

    GetPayMethodDetailDTO.Builder methods(BigDecimal total, String currency, String country, String chosen) {
        return PayCurrencyCalls.withCurrencies(this, store, PayMethodCalls.methods(store, total, currency, country, chosen));
    }

    PaymentStatusEnum status(Store.Order o) {
        switch (o.status) {
            case "unpaid":
                return o.serial.isEmpty() ? PaymentStatusEnum.INIT
                        : PayMethodCalls.redirects(store, o.payMethod) ? PaymentStatusEnum.REDIRECT
                        : TicketPayCalls.issues(store, o.payMethod) ? PaymentStatusEnum.INIT : PaymentStatusEnum.PROCESSING;
            case "processing":
                return "cod".equals(o.payMethod) ? PaymentStatusEnum.COD_PROCESSING : PaymentStatusEnum.SUCCESSED;
            case "cancelled":
                return PaymentStatusEnum.FAILED;
            default:
                return PaymentStatusEnum.SUCCESSED;
        }
    }

    Store.Order order(long id) {
        return store.order(grpc.session(), (int) id);
    }

    BindableCashDesk cashDeskService() {
        return new BindableCashDesk();
    }

    final class BindableCashDesk extends CashDeskGrpc.CashDeskImplBase {

        @Override
        public void getPaymentMethods(GetPayMethodReq request, StreamObserver<GetPayMethodFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null) {
                reply(out, GetPayMethodFakeResp.newBuilder().setResult(grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Order not found")).build());
                return;
            }
            reply(out, GetPayMethodFakeResp.newBuilder().setResult(ok()).setData(CashDeskCalls.codInfo(store, grpc.user(), o, methods(o.total, o.currency, TicketPayCalls.country(store, o), o.payMethod)).setOrderInfo(orderInfo(o))).build());
        }

        @Override
        public void getFrontPayMethods(GetFrontPayMethodReq request, StreamObserver<GetPayMethodFakeResp> out) {
            BigDecimal total;
            try {
                total = request.getPaymentAmount().isEmpty() ? BigDecimal.ZERO : new BigDecimal(request.getPaymentAmount());
            } catch (NumberFormatException e) {
                reply(out, GetPayMethodFakeResp.newBuilder().setResult(fail(ERR_PARAM, "Bad payment amount")).build());
                return;
            }
            reply(out, GetPayMethodFakeResp.newBuilder().setResult(ok()).setData(methods(total, grpc.session() == null ? "USD" : grpc.session().currency, "", "card")).build());
        }

        @Override
        public void getPayAmount(GetPayAmountReq request, StreamObserver<GetPayAmountFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null) {
                reply(out, GetPayAmountFakeResp.newBuilder().setResult(grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Order not found")).build());
                return;
            }
            String cur = PayCurrencyCalls.asked(grpc.session(), o);
            reply(out, GetPayAmountFakeResp.newBuilder().setResult(ok()).setData(GetPayAmountResp.newBuilder().setOrderId(o.id)
                    .setOrderNo(o.number).setPaymentAmount(store.show(o.total, cur))
                    .setDisplayAmount(currency(cur).getSymbolLeft() + store.show(o.total, cur))
                    .setCurrency(currency(cur))).build());
        }

        @Override
        public void prePay(PrePayReq request, StreamObserver<PrePayFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null || !"unpaid".equals(o.status)) {
                reply(out, PrePayFakeResp.newBuilder().setResult(o == null ? fail(ERR_NOT_FOUND, "Order not found") : fail(ERR_STATE, "This order is not awaiting payment")).build());
                return;
            }
            if (PayCurrencyCalls.refused(GrpcOrders.this, store, payMethod(request.getPayNameCode().name()), grpc.session(), o) != null) {
                reply(out, PrePayFakeResp.newBuilder().setResult(PayCurrencyCalls.refused(GrpcOrders.this, store, payMethod(request.getPayNameCode().name()), grpc.session(), o)).build());
                return;
            }
            reply(out, PrePayFakeResp.newBuilder().setResult(ok()).setData(KlarnaSessionResp.newBuilder()
                    .setSessionId("ks-" + o.id + "-" + Store.token().substring(0, 8)).setClientToken(Store.token())).build());
        }

        @Override
        public void pay(PayReq request, StreamObserver<PayReqFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null) {
                reply(out, PayReqFakeResp.newBuilder().setResult(grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Order not found")).build());
                return;
            }
            if (!"unpaid".equals(o.status)) {
                reply(out, PayReqFakeResp.newBuilder().setResult(fail(ERR_STATE, "This order is not awaiting payment")).build());
                return;
            }
            String method = PayMethodCalls.method(store, request);
            if ("paylater".equals(method) && request.getAuthToken().isEmpty()) {
                reply(out, PayReqFakeResp.newBuilder().setResult(fail(ERR_PARAM, "The pay-later authorization is missing")).build());
                return;
            }
            if ("cod".equals(method) && o.total.compareTo(COD_MAX) > 0) {
                reply(out, PayReqFakeResp.newBuilder().setResult(fail(ERR_STATE, "Cash on delivery is not available for this amount")).build());
                return;
            }
            if ("cod".equals(method) && o.codPhone == null) {
                reply(out, PayReqFakeResp.newBuilder().setResult(fail(ERR_STATE, "Please verify your phone number first")).build());
                return;
            }
            if (TicketPayCalls.refused(method, request) != null) {
                reply(out, PayReqFakeResp.newBuilder().setResult(fail(ERR_PARAM, TicketPayCalls.refused(method, request))).build());
                return;
            }
            if (PayCurrencyCalls.refused(GrpcOrders.this, store, method, grpc.session(), o) != null) {
                reply(out, PayReqFakeResp.newBuilder().setResult(PayCurrencyCalls.refused(GrpcOrders.this, store, method, grpc.session(), o)).setData(PayResp.newBuilder()
                        .setPaymentStatus(status(o)).addAllCurrencyList(PayCurrencyCalls.takes(GrpcOrders.this, store, method))).build());
                return;
            }
            if (CardPayCalls.refused(o, method, request, out)) {
                return;
            }
            PayCurrencyCalls.payIn(grpc.session(), o);
            o.serial = "PS" + o.id + "-" + Store.token().substring(0, 10);
            store.pay(o, method);
            PayNameResult.Builder result = PayNameResult.newBuilder().setThirdTranscationId(o.serial);
            PayMethodCalls.result(store, o, request, result);
            reply(out, PayReqFakeResp.newBuilder().setResult(ok()).setData(PayResp.newBuilder().setPayNameCode(payName(method))
                    .setPayNameCodeStr(payName(method).name()).setPaymentSerialNo(o.serial).setPaymentStatus(status(o))
                    .setOrderInfo(orderInfo(o)).setPayNameResult(result)).build());
        }

        @Override
        public void queryPayStatus(QueryPayStatusReq request, StreamObserver<QueryPayStatusReqFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null) {
                reply(out, QueryPayStatusReqFakeResp.newBuilder().setResult(grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Order not found")).build());
                return;
            }
            // a failed payment (the order was cancelled) says why in the result's message, which the app shows
            com.velsatia.protoapi.common.Result why = status(o) == PaymentStatusEnum.FAILED ? ok().toBuilder().setMsg("Order " + o.number + " was cancelled; it can no longer be paid").build() : ok();
            reply(out, QueryPayStatusReqFakeResp.newBuilder().setResult(why).setData(QueryPayStatusResp.newBuilder()
                    .setPaymentSerialNo(o.serial).setPaymentStatus(status(o)).setPayNameCode(payName(o.payMethod))
                    .setPayNameText(methodName(o.payMethod)).setOrderInfo(orderInfo(o)).setPayNameResult(TicketPayCalls.ticket(store, o))).build());
        }

        @Override
        public void queryPayResultStatus(QueryPayStatusReq request, StreamObserver<QueryPayStatusReqFakeResp> out) {
            queryPayStatus(request, out);
        }

        @Override
        public void calculateInstallment(CalculateInstallmentReq request, StreamObserver<CalculateInstallmentFakeResp> out) {
            CashDeskCalls.calculateInstallment(store, order(request.getOrderId()), request, out);
        }

        @Override
        public void payConfirm(PayConfirmReq request, StreamObserver<PayConfirmFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null || (!request.getPaymentSerialNo().isEmpty() && !request.getPaymentSerialNo().equals(o.serial))) {
                reply(out, PayConfirmFakeResp.newBuilder().setResult(o == null && grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Payment not found")).build());
                return;
            }
            reply(out, PayConfirmFakeResp.newBuilder().setResult(ok()).setData(PayConfirmResp.newBuilder()
                    .setPaymentSerialNo(o.serial).setPaymentStatus(status(o))).build());
        }
    }

    // ---- orders ----

    OrderSummary summary(Store.Order o) {
        return OrderSummary.newBuilder().setOrderId(o.id).setOrderNumber(o.number).setOrderStatus(Store.statusCode(o))
                .setPayNameCode(payName(o.payMethod).name()).setTotalAmount(currency(o.currency).getSymbolLeft() + store.show(o.total, o.currency))
                .setCreateDate(o.created).setTimeLeft(OrderListCalls.timeLeft(o)).setNewOrderTrack(true)
                .addPackageList("unpaid".equals(o.status) ? orderPackage(o).toBuilder().addActionList(TicketPayCalls.offlineAction(store, o) != null ? TicketPayCalls.offlineAction(store, o) : action("100", "Pay now")).build() : orderPackage(o)).build();
    }

    OrderPackage orderPackage(Store.Order o) {
        OrderPackage.Builder pkg = OrderPackage.newBuilder().setPackageNo(o.number + "-1").setPackageStatus(packageStatus(o)).setStatusDesc(OrderListCalls.statusDesc(o));
        if ("cod".equals(o.payMethod)) {
            // what is paid on delivery: only a cash-on-delivery order has it
            pkg.setPackagePayAmount(currency(o.currency).getSymbolLeft() + store.show(o.total, o.currency));
        }
        if ("shipped".equals(o.status)) {
            pkg.addActionList(action("220", "Track")).addActionList(action("230", "Confirm receipt"));
        } else if ("delivered".equals(o.status)) {
            pkg.addActionList(o.reviewed ? action("250", "View review") : action("240", "Review"));
        }
        int n = 0;
        for (Store.CartLine l : o.lines) {
            JsonObject[] ps = store.skus.get(l.sku);
            pkg.addItems(OrderItem.newBuilder().setProductId(String.valueOf(l.productId)).setSkuCode(l.sku)
                    .setProductName(ps[0].get("name").getAsString()).setQty(l.qty)
                    .setProductImage("http://" + store.httpHost + "/images/" + ps[0].getAsJsonArray("images").get(0).getAsString() + ".png")
                    .setPrice(currency(o.currency).getSymbolLeft() + store.show(Store.money(ps[1].get("price").getAsDouble()), o.currency)).setReviewed(o.reviewed)
                    .setOrderPackageId(o.number + "-1"));
            n += l.qty;
        }
        pkg.setPackageSum(n);
        return pkg.build();
    }

    /** A package's status in the named form the app's package rows compare (OrderStatusEnum); a received package is one the customer confirmed. */
    static String packageStatus(Store.Order o) {
        switch (o.status) {
            case "unpaid":
                return "AWAITING_PAYMENT";
            case "paid":
                return "PAYMENT_CONFIRMED";
            case "processing":
                return "PROCESSING";
            case "shipped":
                return "SHIPPED";
            case "delivered":
                return "RECEIVED";
            case "cancelled":
                return "CANCELED";
            default:
                return "PENDING";
        }
    }

    /** An order or package button (the app's PackageStatusType codes). */
    static ActionVo action(String code, String desc) {
        return ActionVo.newBuilder().setActionCode(code).setActionDesc(desc).build();
    }

    /** The order's shipping address as orders show it; null when the address is gone. */
    OrderAddress orderAddress(Store.Order o) {
        Store.Address a = store.addresses.get(o.addressId);
        if (a == null) {
            return null;
        }
        String country = store.country(a.countryId) == null ? "" : store.country(a.countryId).get("country_name").getAsString();
        return OrderAddress.newBuilder().setName((a.firstName + " " + a.lastName).trim()).setStreetAddress(a.street)
                .setSuburb(a.street2).setCity(a.city).setPostcode(a.postcode).setPhone(a.phone)
                .setCountry(country).setSingleLineAddress(OrderListCalls.singleLine(a, country)).build();
    }

    BindableOrder orderService() {
        return new BindableOrder();
    }

    final class BindableOrder extends OrderGrpc.OrderImplBase {

        @Override
        public void getAllOrderList(GetAllOrderListReq request, StreamObserver<GetAllOrderListFakeResp> out) {
            Store.Session s = grpc.session();
            if (store.user(s) == null) {
                reply(out, GetAllOrderListFakeResp.newBuilder().setResult(NOT_LOGIN).build());
                return;
            }
            GetAllOrderListVo.Builder vo = GetAllOrderListVo.newBuilder();
            List<Store.Order> all = store.orders(s, null);
            int skip = Math.max(request.getOffset(), 0);
            int limit = request.getLimit() > 0 ? request.getLimit() : 20;
            for (Store.Order o : all) {
                if (request.getOrderLocationValue() != OrderListCalls.HISTORY_ORDER && Store.inTab(o, request.getOrderStatus()) && skip-- <= 0 && vo.getOrderSummaryCount() < limit) {
                    vo.addOrderSummary(summary(o));
                }
            }
            for (int tab : new int[]{0, 1, 2, 3, 5}) {
                int count = 0;
                for (Store.Order o : all) {
                    count += Store.inTab(o, tab) ? 1 : 0;
                }
                vo.addOrderCount(OrderCountSummary.newBuilder().setOrderStatus(tab).setMaxPoints(count));
            }
            reply(out, GetAllOrderListFakeResp.newBuilder().setResult(ok()).setData(vo).build());
        }

        @Override
        public void getOrderListCount(GetAllOrderListCountReq request, StreamObserver<GetAllOrderListCountFakeResp> out) {
            Store.Session s = grpc.session();
            if (store.user(s) == null) {
                reply(out, GetAllOrderListCountFakeResp.newBuilder().setResult(NOT_LOGIN).build());
                return;
            }
            GetAllOrderListCountFakeResp.Builder b = GetAllOrderListCountFakeResp.newBuilder().setResult(ok());
            for (int tab : new int[]{0, 1, 2, 3, 5}) {
                if (request.getOrderStatus() != 0 && request.getOrderStatus() != tab) {
                    continue;
                }
                int count = 0;
                for (Store.Order o : store.orders(s, null)) {
                    count += Store.inTab(o, tab) ? 1 : 0;
                }
                b.addData(OrderCountSummary.newBuilder().setOrderStatus(tab).setMaxPoints(count));
            }
            reply(out, b.build());
        }

        @Override
        public void cancelOrder(CancelOrderReq request, StreamObserver<CancelOrderFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null) {
                reply(out, CancelOrderFakeResp.newBuilder().setResult(grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Order not found")).build());
                return;
            }
            String err = store.cancel(o);
            reply(out, CancelOrderFakeResp.newBuilder().setResult(err == null ? ok() : fail(ERR_STATE, err)).setData(Empty.getDefaultInstance()).build());
        }

        @Override
        public void confirmDelivery(BaseOrderPackageReq request, StreamObserver<ConfirmDeliveryFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null) {
                reply(out, ConfirmDeliveryFakeResp.newBuilder().setResult(grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Order not found")).build());
                return;
            }
            if (!"shipped".equals(o.status)) {
                reply(out, ConfirmDeliveryFakeResp.newBuilder().setResult(fail(ERR_STATE, "This order has not been shipped")).build());
                return;
            }
            o.status = "delivered";
            o.event("Delivered");
            reply(out, ConfirmDeliveryFakeResp.newBuilder().setResult(ok()).build());
        }

        @Override
        public void updateOrder(UpdateOrderReq request, StreamObserver<SimpleFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null || !"unpaid".equals(o.status)) {
                reply(out, SimpleFakeResp.newBuilder().setResult(o == null ? fail(ERR_NOT_FOUND, "Order not found")
                        : fail(ERR_STATE, "This order is not awaiting payment")).build());
                return;
            }
            if (!request.getPayNameCode().isEmpty()) {
                o.payMethod = payMethod(request.getPayNameCode());
            }
            reply(out, SimpleFakeResp.newBuilder().setResult(ok()).build());
        }

        @Override
        public void getOrderDetail(GetOrderDetailReq request, StreamObserver<GetOrderDetailFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null) {
                reply(out, GetOrderDetailFakeResp.newBuilder().setResult(grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Order not found")).build());
                return;
            }
            OrderDetail.Builder d = OrderDetail.newBuilder().setOrderId(o.id).setDisplayOrderId(o.number).setOrderStatus(Store.statusCode(o))
                    .setPaymentMethodCode(payName(o.payMethod).name()).setPaymentMethodName(methodName(o.payMethod)).setTimeLeft(OrderListCalls.timeLeft(o))
                    .setCreateDate(o.created).setUpdateDate(o.created)
                    .addPackageList(orderPackage(o)).setNewOrderTrack(true)
                    .addOrderSummaryDetails(money("Subtotal", DisplayFeeTypeEnum.SUBTOTAL, o.subtotal, o.currency))
                    .addOrderSummaryDetails(money("Shipping", DisplayFeeTypeEnum.SHIPPING_CHARGE, o.shipping, o.currency))
                    .setTotalAmount(money("Total", DisplayFeeTypeEnum.GRAND_TOTAL, o.total, o.currency));
            if ("unpaid".equals(o.status)) {
                d.addActionList(TicketPayCalls.offlineAction(store, o) != null ? TicketPayCalls.offlineAction(store, o) : action("100", "Pay now"));
            }
            if (OrderCalls.cancellable(o)) {
                d.addActionList(action("200", "Cancel order"));
            }
            d.addActionList(action("110", "Customer service"));
            OrderAddress a = orderAddress(o);
            if (a != null) {
                d.setAddress(a);
            }
            reply(out, GetOrderDetailFakeResp.newBuilder().setResult(ok()).setData(d.build()).build());
        }

        @Override
        public void getLogisticsInfo(BaseOrderPackageReq request, StreamObserver<GetLogisticsInfoFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null) {
                reply(out, GetLogisticsInfoFakeResp.newBuilder().setResult(grpc.user() == null ? NOT_LOGIN : fail(ERR_NOT_FOUND, "Order not found")).build());
                return;
            }
            GetLogisticsInfoVo.Builder vo = GetLogisticsInfoVo.newBuilder().setOrderStatus(Store.statusCode(o)).setPackageInfo(orderPackage(o));
            OrderAddress a = orderAddress(o);
            if (a != null) {
                vo.setAddress(a);
            }
            synchronized (store) {
                for (int i = o.events.size() - 1; i >= 0; i--) {
                    Object[] e = o.events.get(i);
                    vo.addTrackDetail(TrackDetail.newBuilder().setEvent(TrackEvent.newBuilder()
                            .setEventTime((Long) e[0]).setTitle((String) e[1]).setEventStatus(i)));
                }
            }
            reply(out, GetLogisticsInfoFakeResp.newBuilder().setResult(ok()).setData(vo).build());
        }

        @Override
        public void getPackagePreReview(BaseOrderPackageReq request, StreamObserver<GetPackagePreReviewFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null || !"delivered".equals(o.status) || o.reviewed) {
                reply(out, GetPackagePreReviewFakeResp.newBuilder().setResult(o == null ? fail(ERR_NOT_FOUND, "Order not found")
                        : fail(ERR_STATE, o.reviewed ? "This order was already reviewed" : "The order has not been delivered yet")).build());
                return;
            }
            PackagePreReviewVo.Builder vo = PackagePreReviewVo.newBuilder().setMaxPoints(REVIEW_POINTS * o.lines.size())
                    .addAllDeliveryReviewTag(ReviewCalls.tags(ReviewCalls.DELIVERY_TAGS)).putPointsRuleMap("reviewcontentpoints", REVIEW_POINTS);
            for (OrderItem item : orderPackage(o).getItemsList()) {
                vo.addProductPreReview(ProductPreReviewInfo.newBuilder().setOrderItem(item).setImageEnable(true)
                        .addAllProductReviewTag(ReviewCalls.tags(ReviewCalls.PRODUCT_TAGS)));
            }
            reply(out, GetPackagePreReviewFakeResp.newBuilder().setResult(ok()).setData(vo).build());
        }

        @Override
        public void addPackageReview(AddPackageReviewReq request, StreamObserver<AddPackageReviewFakeResp> out) {
            Store.Order o = order(request.getOrderId());
            if (o == null || !"delivered".equals(o.status) || o.reviewed) {
                reply(out, AddPackageReviewFakeResp.newBuilder().setResult(o == null ? fail(ERR_NOT_FOUND, "Order not found")
                        : fail(ERR_STATE, o.reviewed ? "This order was already reviewed" : "The order has not been delivered yet")).build());
                return;
            }
            int points = 0;
            for (ProductReview r : request.getProductsReviewList()) {
                int pid;
                try {
                    pid = Integer.parseInt(r.getProductId());
                } catch (NumberFormatException e) {
                    pid = 0;
                }
                Object added = store.addReview(grpc.session(), pid, r.getRating(), r.getText());
                if (added instanceof String) {
                    reply(out, AddPackageReviewFakeResp.newBuilder().setResult(fail(ERR_PARAM, (String) added)).build());
                    return;
                }
                points += r.getText().trim().length() >= 20 ? REVIEW_POINTS : 0;
            }
            o.reviewed = true;
            Store.User u = grpc.user();
            u.points(points, "Reviews of order " + o.number);
            boolean more = false;
            for (Store.Order other : store.orders(grpc.session(), "delivered")) {
                more |= !other.reviewed;
            }
            reply(out, AddPackageReviewFakeResp.newBuilder().setResult(ok())
                    .setData(AddPackageReviewResp.newBuilder().setGetPoints(points).setHasUnReviewedOrder(more)).build());
        }
    }
}
