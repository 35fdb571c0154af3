/*
 * Request body with a required email and code and an optional password that defaults to null,
 * along with its serializer. The serializer writes email and code as elements 0 and 1 and adds
 * password only when it is non-null or the format encodes defaults. When reading, each field's
 * presence is recorded as a bit in a mask. The bitmask constructor requires the email and code
 * bits and substitutes null for a missing password.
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
public final class EmailVerifyRequest {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String email;
    public final String password;

    /**
     * Bit 1 marks email, 2 marks code and 4 marks password, and the mask must contain 3. For
     * example, seen1 = 3 yields password null, while seen1 = 2 throws because email is missing.
     */
    public EmailVerifyRequest(int seen1, String email, String code, String password) {
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, EmailVerifyRequest.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
        this.code = code;
        // Without bit 4, password takes its default of null, whatever argument was passed.
        if ((seen1 & 4) == 0) {
            this.password = null;
        } else {
            this.password = password;
        }
    }

    /**
     * Direct construction takes password as given, including null, with no presence check.
     */
    public EmailVerifyRequest(String email, String code, String password) {
        this.email = email;
        this.code = code;
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmailVerifyRequest)) return false;
        EmailVerifyRequest that = (EmailVerifyRequest) other;
        // Compares email, code and password in turn, null-safely.
        if (!Objects.equals(this.email, that.email)) return false;
        if (!Objects.equals(this.code, that.code)) return false;
        if (!Objects.equals(this.password, that.password)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31, and a null password adds 0. For example,
        // email "a" (97) and code "b" (98) give (97*31+98)*31 = 96255, and with no password the
        // result stays 96255.
        int result = this.email.hashCode();
        int result2 = result * 31;
        int result3 = result2 + this.code.hashCode();
        int result4 = result3 * 31;
        int passwordHash;
        if (this.password == null) passwordHash = 0; else passwordHash = this.password.hashCode();
        return result4 + passwordHash;
    }

    @Override
    public final String toString() {
        // Lists all three fields, printing a null password as "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EmailVerifyRequest(email=");
        stringBuilder.append(this.email);
        stringBuilder.append(", code=");
        stringBuilder.append(this.code);
        stringBuilder.append(", password=");
        stringBuilder.append(this.password);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }


    public static final class Companion {
        /**
         * Returns the shared serializer instance.
         */
        public final KSerializer serializer() {
            return EmailVerifyRequest.$serializer.INSTANCE;
        }
    }


    /**
     * Single serializer instance. Its descriptor fixes the indices email 0, code 1 and password 2.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final EmailVerifyRequest.$serializer INSTANCE = new EmailVerifyRequest.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer string = StringSerializer.INSTANCE;
            // Index 2 gets a null-accepting string serializer, and the first two reject null.
            return new KSerializer[]{string, string, BuiltinSerializersKt.getNullable(string)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, EmailVerifyRequest value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Email and code are always written.
            output.encodeStringElement(descriptor, 0, value.email);
            output.encodeStringElement(descriptor, 1, value.code);
            // password is written when non-null, or also when null if defaults are encoded.
            // Otherwise it is left out, and the reader falls back to null.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.password != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.password);
            }

            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (EmailVerifyRequest) value);
        }

        @Override
        public EmailVerifyRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String email = null;
            String code = null;
            String password = null;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        email = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        code = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The value decoded so far is passed as the previous value for element 2.
                        password = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, password);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The bitmask constructor enforces the required fields. For example, input with only a
            // code gives seen = 2 and throws.
            return new EmailVerifyRequest(seen, email, code, password);
        }

        static {
            // Serial name with three elements. Only password is flagged optional, which matches
            // bit 4 being the only bit the constructor defaults.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.EmailVerifyRequest", INSTANCE, 3);
            serialDescriptor.addElement("email", false);
            serialDescriptor.addElement("code", false);
            serialDescriptor.addElement("password", true);
            descriptor = serialDescriptor;
        }
    }
}
