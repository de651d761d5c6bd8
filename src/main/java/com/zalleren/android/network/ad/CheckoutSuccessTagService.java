/*
 * Fetches checkout-success tracking data for the stored customer and pulls the order's subtotal,
 * coupon and subtotal without estimated VAT into a Response tree. get adds the customer id and a
 * fixed set of flags, then queues a GET through HttpManager. The base class hands the JSON reply
 * to parseSuccessResult, which returns a Response, or null on any parse error. The nested beans
 * mirror the reply's order, customer, totals, info and product sections, but the parser fills only
 * three values of the totals.
 */
package com.zalleren.android.network.ad;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 订单获取确认接口
 */
public class CheckoutSuccessTagService extends ZeusJsonObjectRequest {

    /**
     * The listener form uses RequestType.TYPE_NONE, as the other services in this package do.
     */
    public CheckoutSuccessTagService(RequestResultListener relayTaskStatusListener) {
        super(RequestType.TYPE_NONE, relayTaskStatusListener);
    }

    /**
     * The type-only form registers no listener.
     */
    public CheckoutSuccessTagService(RequestType requestType) {
        super(requestType);
    }


    /**
     * Every value goes in as an optional parameter, and each flag is fixed at 1. The customer id
     * is read again on each call, so a change to the stored id is picked up next time. All
     * parameters must be added before the request reaches HttpManager.
     */
    public void get() {

        // Reads the int stored under "pref_user_id" through FileUtil; whatever it returns is sent
        // unchanged.
        int customerId = FileUtil.loadInt("pref_user_id");
        addOptionalParam("customer_id", customerId);
        addOptionalParam("place_order_zeus", 1);
        addOptionalParam("useExpressRecommendation", 1);
        addOptionalParam("partial_check_out", 1);
        addOptionalParam("couponLimit", 1);
        addOptionalParam("useAstropayInstallment", 1);
        addOptionalParam("limitRewardCoupon", 1);
        addOptionalParam("useCod", 1);
        addOptionalParam("useAstropayInstallment", 1);
        addOptionalParam("codRestrict", 1);
        addOptionalParam("limitRewardCoupon", 1);

        HttpManager.getInstance().get(this);
    }

    /**
     * Endpoint path the base class uses when building the request.
     */
    @Override
    public String getRequestMethod() {
        return "/trackings/checkoutSuccessTag";
    }

    /**
     * Any exception here is caught and ends in a null result, so callers must treat null as a
     * failed parse and not as an empty order. This covers a missing "order", a failed cast, or a
     * missing or non-numeric total.
     */
    @Override
    public Object parseSuccessResult(Object o) {
        CheckoutSuccessTagService.Response res;
        try {
            LogUtils.d("parseSuccessResult");
            res = new CheckoutSuccessTagService.Response();
            // The cast assumes a JSONObject; anything else throws ClassCastException and ends in
            // null.
            JSONObject json = (JSONObject) o;
            // optJSONObject returns null when "order" is absent or is not an object, and the
            // chained call then throws NullPointerException. A missing "order_total" reaches the
            // getDouble lines as null and fails the same way.
            JSONObject order_total = json.optJSONObject("order").optJSONObject("order_total");
            // order and order_total start out null, so both must be created before any total is
            // assigned.
            res.order = new CheckoutSuccessTagService.Response.OrderBean();
            res.order.order_total = new CheckoutSuccessTagService.Response.OrderBean.OrderTotalBean();

            // getDouble throws JSONException if the key is missing or its value cannot be read as
            // a number; a numeric string such as "12.50" is accepted as 12.5. For example, a reply
            // with sub_total 12.5 and coupon 2 yields totals of 12.5 and 2.0.
            res.order.order_total.sub_total = order_total.getDouble("sub_total");
            res.order.order_total.coupon = order_total.getDouble("coupon");
            // All three values must parse, or the whole result is null; no partial Response is
            // returned.
            res.order.order_total.subTotalWithoutEstVat = order_total.getDouble("subTotalWithoutEstVat");
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Top-level reply holder whose public fields also have getters; parseSuccessResult sets order
     * only, and customer stays null.
     */
    public static class Response {

        public CheckoutSuccessTagService.Response.OrderBean order;
        public CheckoutSuccessTagService.Response.CustomerBean customer;

        public CheckoutSuccessTagService.Response.OrderBean getOrder() {
            return order;
        }

        public void setOrder(CheckoutSuccessTagService.Response.OrderBean order) {
            this.order = order;
        }

        public CheckoutSuccessTagService.Response.CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CheckoutSuccessTagService.Response.CustomerBean customer) {
            this.customer = customer;
        }

        /**
         * Debug text; a null section prints as "null".
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Response{");
            sb.append("order=").append(order);
            sb.append(", customer=").append(customer);
            sb.append('}');
            return sb.toString();
        }


        /**
         * Customer section of the reply. As a non-static inner class, each instance needs an
         * enclosing Response.
         */
        public class CustomerBean {

            private int customer_id;
            private String customers_gender;
            private int customer_order_quantity;

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public String getCustomers_gender() {
                return customers_gender;
            }

            public void setCustomers_gender(String customers_gender) {
                this.customers_gender = customers_gender;
            }

            public int getCustomer_order_quantity() {
                return customer_order_quantity;
            }

            public void setCustomer_order_quantity(int customer_order_quantity) {
                this.customer_order_quantity = customer_order_quantity;
            }
        }

        /**
         * Order section with info, totals and products. Being static, it can be created without a
         * Response instance, as parseSuccessResult does. The parser fills only order_total, so
         * info and products stay null.
         */
        public static class OrderBean {

            public InfoBean info;
            public OrderTotalBean order_total;
            /**
             * Stays null unless set from outside; no list is created here.
             */
            public List<ProductsBean> products;

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public OrderTotalBean getOrder_total() {
                return order_total;
            }

            public void setOrder_total(OrderTotalBean order_total) {
                this.order_total = order_total;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("OrderBean{");
                sb.append("info=").append(info);
                sb.append(", order_total=").append(order_total);
                sb.append(", products=").append(products);
                sb.append('}');
                return sb.toString();
            }


            /**
             * Monetary totals held as doubles. The parser sets sub_total, coupon and
             * subTotalWithoutEstVat, while duty, total_discount, shipping_fee_calculate and
             * shipping stay 0.0.
             */
            public static class OrderTotalBean {

                public double sub_total;
                public double duty;
                public double total_discount;
                public double shipping_fee_calculate;
                public double shipping;
                public double coupon;
                /**
                 * Subtotal with estimated VAT taken out, read from the key of the same name.
                 */
                public double subTotalWithoutEstVat;

                /**
                 * Debug text for the totals.
                 */
                @Override
                public String toString() {
                    final StringBuilder sb = new StringBuilder("OrderTotalBean{");
                    sb.append("sub_total=").append(sub_total);
                    sb.append(", duty=").append(duty);
                    sb.append(", total_discount=").append(total_discount);
                    sb.append(", shipping_fee_calculate=").append(shipping_fee_calculate);
                    sb.append(", shipping=").append(shipping);
                    sb.append(", coupon=").append(coupon);
                    sb.append('}');
                    return sb.toString();
                }

                public double getSub_total() {
                    return sub_total;
                }

                public void setSub_total(double sub_total) {
                    this.sub_total = sub_total;
                }

                public double getDuty() {
                    return duty;
                }

                public void setDuty(double duty) {
                    this.duty = duty;
                }

                public double getTotal_discount() {
                    return total_discount;
                }

                public void setTotal_discount(double total_discount) {
                    this.total_discount = total_discount;
                }

                public double getShipping_fee_calculate() {
                    return shipping_fee_calculate;
                }

                public void setShipping_fee_calculate(double shipping_fee_calculate) {
                    this.shipping_fee_calculate = shipping_fee_calculate;
                }

                public double getShipping() {
                    return shipping;
                }

                public void setShipping(double shipping) {
                    this.shipping = shipping;
                }

                public double getCoupon() {
                    return coupon;
                }

                public void setCoupon(double coupon) {
                    this.coupon = coupon;
                }

                public double getSubTotalWithoutEstVat() {
                    return subTotalWithoutEstVat;
                }

                public void setSubTotalWithoutEstVat(double subTotalWithoutEstVat) {
                    this.subTotalWithoutEstVat = subTotalWithoutEstVat;
                }
            }

            /**
             * Order info section. It is non-static, so each instance needs an enclosing OrderBean.
             * Its order_total is a plain double, unlike the order_total object on OrderBean.
             */
            public class InfoBean {
                public String currency;
                public double order_total;
                /**
                 * Both order ids are held as strings.
                 */
                public String orders_id;
                public String display_orders_id;
                public String delivery_postcode;
                public String shipping_module_code;
                public String payment_module_code;
                public String coupon_code;

                public String getCurrency() {
                    return currency;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public double getOrder_total() {
                    return order_total;
                }

                public void setOrder_total(double order_total) {
                    this.order_total = order_total;
                }

                public String getOrders_id() {
                    return orders_id;
                }

                public void setOrders_id(String orders_id) {
                    this.orders_id = orders_id;
                }

                public String getDisplay_orders_id() {
                    return display_orders_id;
                }

                public void setDisplay_orders_id(String display_orders_id) {
                    this.display_orders_id = display_orders_id;
                }

                public String getDelivery_postcode() {
                    return delivery_postcode;
                }

                public void setDelivery_postcode(String delivery_postcode) {
                    this.delivery_postcode = delivery_postcode;
                }

                public String getShipping_module_code() {
                    return shipping_module_code;
                }

                public void setShipping_module_code(String shipping_module_code) {
                    this.shipping_module_code = shipping_module_code;
                }

                public String getPayment_module_code() {
                    return payment_module_code;
                }

                public void setPayment_module_code(String payment_module_code) {
                    this.payment_module_code = payment_module_code;
                }

                public String getCoupon_code() {
                    return coupon_code;
                }

                public void setCoupon_code(String coupon_code) {
                    this.coupon_code = coupon_code;
                }

                @Override
                public String toString() {
                    final StringBuilder sb = new StringBuilder("InfoBean{");
                    sb.append("currency='").append(currency).append('\'');
                    sb.append(", order_total=").append(order_total);
                    sb.append(", orders_id='").append(orders_id).append('\'');
                    sb.append(", display_orders_id='").append(display_orders_id).append('\'');
                    sb.append(", delivery_postcode='").append(delivery_postcode).append('\'');
                    sb.append(", shipping_module_code='").append(shipping_module_code).append('\'');
                    sb.append(", payment_module_code='").append(payment_module_code).append('\'');
                    sb.append(", coupon_code='").append(coupon_code).append('\'');
                    sb.append('}');
                    return sb.toString();
                }
            }

            /**
             * One product line, as a non-static inner class of OrderBean. Prices come in two
             * forms: products_price, final_price and the USD variants are strings, while
             * procurement_price, payment_price, vatEstimation and paymentPriceWithoutVat are
             * doubles. The string prices must be parsed before any arithmetic.
             */
            public class ProductsBean {

                public String products_price;
                public String final_price_usd;
                public String products_price_usd;
                public double procurement_price;
                /**
                 * Quantity is a double, so fractional values are kept and not truncated.
                 */
                public double products_quantity;
                public String final_price;
                public int products_id;
                public String products_name;
                /**
                 * Category chain of the product; null unless set.
                 */
                public List<CategoriesPathBean> categories_path;
                public double payment_price;
                public double vatEstimation;
                public double paymentPriceWithoutVat;

                public String getProducts_price() {
                    return products_price;
                }

                public void setProducts_price(String products_price) {
                    this.products_price = products_price;
                }

                public String getFinal_price_usd() {
                    return final_price_usd;
                }

                public void setFinal_price_usd(String final_price_usd) {
                    this.final_price_usd = final_price_usd;
                }

                public String getProducts_price_usd() {
                    return products_price_usd;
                }

                public void setProducts_price_usd(String products_price_usd) {
                    this.products_price_usd = products_price_usd;
                }

                public double getProcurement_price() {
                    return procurement_price;
                }

                public void setProcurement_price(double procurement_price) {
                    this.procurement_price = procurement_price;
                }

                public double getProducts_quantity() {
                    return products_quantity;
                }

                public void setProducts_quantity(double products_quantity) {
                    this.products_quantity = products_quantity;
                }

                public String getFinal_price() {
                    return final_price;
                }

                public void setFinal_price(String final_price) {
                    this.final_price = final_price;
                }

                public int getProducts_id() {
                    return products_id;
                }

                public void setProducts_id(int products_id) {
                    this.products_id = products_id;
                }

                public String getProducts_name() {
                    return products_name;
                }

                public void setProducts_name(String products_name) {
                    this.products_name = products_name;
                }

                public List<CategoriesPathBean> getCategories_path() {
                    return categories_path;
                }

                public void setCategories_path(List<CategoriesPathBean> categories_path) {
                    this.categories_path = categories_path;
                }

                public double getPayment_price() {
                    return payment_price;
                }

                public void setPayment_price(double payment_price) {
                    this.payment_price = payment_price;
                }

                public double getVatEstimation() {
                    return vatEstimation;
                }

                public void setVatEstimation(double vatEstimation) {
                    this.vatEstimation = vatEstimation;
                }

                public double getPaymentPriceWithoutVat() {
                    return paymentPriceWithoutVat;
                }

                public void setPaymentPriceWithoutVat(double paymentPriceWithoutVat) {
                    this.paymentPriceWithoutVat = paymentPriceWithoutVat;
                }

                @Override
                public String toString() {
                    final StringBuilder sb = new StringBuilder("ProductsBean{");
                    sb.append("products_price='").append(products_price).append('\'');
                    sb.append(", final_price_usd='").append(final_price_usd).append('\'');
                    sb.append(", products_price_usd='").append(products_price_usd).append('\'');
                    sb.append(", procurement_price=").append(procurement_price);
                    sb.append(", products_quantity=").append(products_quantity);
                    sb.append(", final_price='").append(final_price).append('\'');
                    sb.append(", products_id=").append(products_id);
                    sb.append(", products_name='").append(products_name).append('\'');
                    sb.append(", categories_path=").append(categories_path).append('\'');
                    sb.append(", payment_price=").append(payment_price);
                    sb.append('}');
                    return sb.toString();
                }

                /**
                 * One category entry with an id and a name; creating one needs an enclosing
                 * ProductsBean instance.
                 */
                public class CategoriesPathBean {

                    private int categories_id;
                    private String categories_name;

                    public int getCategories_id() {
                        return categories_id;
                    }

                    public void setCategories_id(int categories_id) {
                        this.categories_id = categories_id;
                    }

                    public String getCategories_name() {
                        return categories_name;
                    }

                    public void setCategories_name(String categories_name) {
                        this.categories_name = categories_name;
                    }
                }
            }
        }
    }
}
