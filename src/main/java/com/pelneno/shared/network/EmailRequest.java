/*
 * Request body holding a single required email string, with its serializer. Serializing writes the
 * email as element 0. Deserializing loops over the input, notes whether that element appeared, and
 * hands the flag to a constructor that rejects input without it. The one-argument constructor
 * builds the body directly without that check.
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
public final class EmailRequest {
    public static final Companion Companion = new Companion();
    public final String email;

    /**
     * seen1 must have bit 1 set. Otherwise the missing-field error is raised before email is
     * assigned.
     */
    public EmailRequest(String email, int seen1) {
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, EmailRequest.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
    }

    /**
     * Direct construction skips the presence check.
     */
    public EmailRequest(String email) {
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmailRequest)) return false;
        EmailRequest that = (EmailRequest) other;
        // Two requests are equal exactly when their email strings match, compared null-safely.
        if (!Objects.equals(this.email, that.email)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the email string's hash, so equal requests hash alike.
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        // Produces "EmailRequest(email=" plus the value plus ")".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EmailRequest(email=");
        stringBuilder.append(this.email);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }


    public static final class Companion {
        /**
         * Returns the shared serializer instance.
         */
        public final KSerializer serializer() {
            return EmailRequest.$serializer.INSTANCE;
        }
    }


    /**
     * Single serializer instance. Its descriptor fixes email at index 0.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final EmailRequest.$serializer INSTANCE = new EmailRequest.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The email element uses the non-null string serializer.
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
         * Email is written unconditionally because it has no default.
         */
        public void serialize(Encoder encoder, EmailRequest value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.email);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (EmailRequest) value);
        }

        @Override
        public EmailRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String email = null;

            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        email = input.decodeStringElement(descriptor, 0);
                        seen = 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // For example, input with no email leaves seen at 0, and the constructor throws.
            return new EmailRequest(email, seen);
        }

        static {
            // A single element, marked required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.EmailRequest", INSTANCE, 1);
            serialDescriptor.addElement("email", false);
            descriptor = serialDescriptor;
        }
    }
}
