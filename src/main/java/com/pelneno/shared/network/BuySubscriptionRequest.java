/*
 * Request body naming a user and a plan, with an optional provider and a currency that defaults to
 * "RUB", along with its serializer. userId and planId are required. provider and currency may be
 * missing from the input and then take their defaults. The serializer writes elements by index 0
 * to 3 and skips default values unless the format asks for them. When reading, it records each
 * field it sees in a bitmask. The bitmask constructor checks that mask and fills in the defaults.
 */
package com.pelneno.shared.network;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BuySubscriptionRequest {
    /**
     * Gives access to the serializer through serializer().
     */
    public static final Companion Companion = new Companion();
    public final String currency;
    public final String planId;
    public final String provider;
    public final String userId;

    /**
     * Bit 1 marks userId, 2 marks planId, 4 marks provider and 8 marks currency. Both low bits
     * must be set, or a missing-field error is thrown. For example, seen1 = 3 gives provider null
     * and currency "RUB", while seen1 = 1 throws because planId is absent.
     */
    public BuySubscriptionRequest(int seen1, String userId, String planId, String provider, String currency) {
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, BuySubscriptionRequest.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.planId = planId;
        if ((seen1 & 4) == 0) {
            this.provider = null;
        } else {
            this.provider = provider;
        }
        if ((seen1 & 8) == 0) {
            this.currency = "RUB";
        } else {
            this.currency = currency;
        }
    }

    /**
     * Uses the same defaults as the decoder for absent fields: provider null and currency "RUB".
     */
    public BuySubscriptionRequest(String userId, String planId) {
        this.userId = userId;
        this.planId = planId;
        this.provider = null;
        this.currency = "RUB";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BuySubscriptionRequest)) return false;
        BuySubscriptionRequest that = (BuySubscriptionRequest) other;
        // All four fields are compared null-safely, in declaration order.
        if (!Objects.equals(this.userId, that.userId)) return false;
        if (!Objects.equals(this.planId, that.planId)) return false;
        if (!Objects.equals(this.provider, that.provider)) return false;
        if (!Objects.equals(this.currency, that.currency)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31 in the order userId, planId, provider, currency,
        // and a null provider adds 0. For example, userId "a" (97) and planId "b" (98) give
        // (97*31+98)*31 = 96255. Multiplying by 31 gives 2983905, and adding "RUB" (81503) gives
        // 3065408.
        int result = (this.userId.hashCode() * 31 + this.planId.hashCode()) * 31;
        int providerHash;
        if (this.provider == null) providerHash = 0; else providerHash = this.provider.hashCode();
        int result2 = (result + providerHash) * 31;
        return this.currency.hashCode() + result2;
    }

    @Override
    public final String toString() {
        // The output lists all four fields, printing a null provider as "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BuySubscriptionRequest(userId=");
        stringBuilder.append(this.userId);
        stringBuilder.append(", planId=");
        stringBuilder.append(this.planId);
        stringBuilder.append(", provider=");
        stringBuilder.append(this.provider);
        stringBuilder.append(", currency=");
        stringBuilder.append(this.currency);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }


    public static final class Companion {
        public final KSerializer serializer() {
            return BuySubscriptionRequest.$serializer.INSTANCE;
        }
    }


    /**
     * Single shared serializer. Its descriptor lists the four elements in the order that fixes
     * their indices.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final BuySubscriptionRequest.$serializer INSTANCE = new BuySubscriptionRequest.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer string = StringSerializer.INSTANCE;
            // The order matches the element indices. Only the provider serializer is wrapped to
            // accept null.
            return new KSerializer[]{string, string, BuiltinSerializersKt.getNullable(string), string};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * userId and planId are always written.
         */
        public void serialize(Encoder encoder, BuySubscriptionRequest value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.userId);
            output.encodeStringElement(descriptor, 1, value.planId);
            // provider is written when it is non-null, or also when null if the format encodes
            // defaults. Otherwise it is left out, and the reader falls back to null.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.provider != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.provider);
            }

            // currency is left out when it equals "RUB", unless defaults are encoded. For example,
            // "USD" is always written and "RUB" usually is not.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Objects.equals(value.currency, "RUB")) {
                output.encodeStringElement(descriptor, 3, value.currency);
            }

            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BuySubscriptionRequest) value);
        }

        @Override
        public BuySubscriptionRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String userId = null;
            String planId = null;
            String provider = null;
            String currency = null;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        userId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        planId = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The value decoded so far is passed along as the previous value for this
                        // element.
                        provider = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, provider);
                        seen |= 4;
                        break;
                    case 3:
                        currency = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Required-field checks and defaults happen in the bitmask constructor. For example,
            // input with only userId gives seen = 1 and throws there.
            return new BuySubscriptionRequest(seen, userId, planId, provider, currency);
        }

        static {
            // Serial name with four elements. The flag on each element marks it optional, which
            // matches the bits the constructor treats as defaulted.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.BuySubscriptionRequest", INSTANCE, 4);
            serialDescriptor.addElement("userId", false);
            serialDescriptor.addElement("planId", false);
            serialDescriptor.addElement("provider", true);
            serialDescriptor.addElement("currency", true);
            descriptor = serialDescriptor;
        }
    }
}
