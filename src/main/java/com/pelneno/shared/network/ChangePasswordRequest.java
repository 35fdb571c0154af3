/*
 * Request body carrying one required string, the new password, with its serializer. The serializer
 * writes the value as element 0. When reading, it sets a presence flag once that element appears
 * and passes the flag to a constructor that throws a missing-field error if the flag is unset. The
 * single-argument constructor is for building the body directly.
 */
package com.pelneno.shared.network;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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
public final class ChangePasswordRequest {
    public static final Companion Companion = new Companion();
    public final String newPassword;

    /**
     * Bit 1 set means newPassword was read. seen1 = 0, as from an empty object, throws before the
     * field is assigned.
     */
    public ChangePasswordRequest(String newPassword, int seen1) {
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, ChangePasswordRequest.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.newPassword = newPassword;
    }

    /**
     * Direct construction performs no presence check.
     */
    public ChangePasswordRequest(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangePasswordRequest)) return false;
        ChangePasswordRequest that = (ChangePasswordRequest) other;
        // Equality depends on the one field alone, compared null-safely.
        if (!Objects.equals(this.newPassword, that.newPassword)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the password string's own hash, consistent with equals comparing only that
        // field.
        return this.newPassword.hashCode();
    }

    @Override
    public final String toString() {
        // The text is the class name followed by the field value in parentheses.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChangePasswordRequest(newPassword=");
        stringBuilder.append(this.newPassword);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }


    /**
     * Returns the single serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return ChangePasswordRequest.$serializer.INSTANCE;
        }
    }


    /**
     * Single shared serializer whose descriptor has one required element, at index 0.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final ChangePasswordRequest.$serializer INSTANCE = new ChangePasswordRequest.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One string serializer for the single element, which does not accept null.
            return new KSerializer[]{StringSerializer.INSTANCE};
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
         * The field is always written, since there is no default to skip.
         */
        public void serialize(Encoder encoder, ChangePasswordRequest value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.newPassword);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ChangePasswordRequest) value);
        }

        @Override
        public ChangePasswordRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String newPassword = null;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        newPassword = input.decodeStringElement(descriptor, 0);
                        seen = 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // For example, {} leaves seen at 0, so the constructor throws a missing-field error.
            return new ChangePasswordRequest(newPassword, seen);
        }

        static {
            // One element, marked as not optional, so its absence is an error.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.ChangePasswordRequest", INSTANCE, 1);
            serialDescriptor.addElement("newPassword", false);
            descriptor = serialDescriptor;
        }
    }
}
