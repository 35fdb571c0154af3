/*
 * Carries a boolean ok, a token string and a nested LoginUser, and converts them to and from a
 * three-element serialized structure. token and user are required, while ok is optional and reads
 * back as false when absent. The $serializer sets mask bits 0, 1 and 2 for ok, token and user and
 * passes the mask to the only constructor. That constructor checks bits 1 and 2 and fills in the
 * default for ok. On output, ok is written only when true or when the encoder asks for defaults,
 * so false and absent end up as the same state.
 */
package com.pelneno.shared.network;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SiteVerifyResponse {
    public static final Companion Companion = new Companion();

    public final boolean ok;

    public final String token;

    public final LoginUser user;

    // Used by the serializer; seen is a bitmask of the decoded fields, ok defaults to false.
    public SiteVerifyResponse(int seen, boolean ok, String token, LoginUser user) {
        // 6 is bits 1 and 2 (token and user); for example input with ok and user only gives seen =
        // 5, 5 & 6 = 4, and a missing-field exception, while seen = 6 passes with ok false.
        if (6 != (seen & 6)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 6, $serializer.INSTANCE.getDescriptor());
        }
        // Bit 0 clear means ok was absent, so the passed boolean is ignored and false is stored.
        if ((seen & 1) == 0) {
            this.ok = false;
        } else {
            this.ok = ok;
        }
        this.token = token;
        this.user = user;
    }

    @Override
    public final String toString() {
        return "SiteVerifyResponse(ok=" + this.ok + ", token=" + this.token + ", user=" + this.user + ")";
    }

    @Override
    public final int hashCode() {
        // The three hashes are combined in field order with the 31 multiplier, over the same
        // fields that equals compares.
        return (((Boolean.hashCode(this.ok) * 31) + this.token.hashCode()) * 31) + this.user.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SiteVerifyResponse)) {
            return false;
        }
        SiteVerifyResponse siteVerifyResponse = (SiteVerifyResponse) other;
        return this.ok == siteVerifyResponse.ok && Intrinsics.areEqual(this.token, siteVerifyResponse.token) && Intrinsics.areEqual(this.user, siteVerifyResponse.user);
    }

    public static final class $serializer implements GeneratedSerializer<SiteVerifyResponse> {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelneno.shared.network.SiteVerifyResponse", $serializer, 3);
            // ok is the only optional element here, matching the constructor mask that leaves bit
            // 0 out.
            pluginGeneratedSerialDescriptor.addElement("ok", true);
            pluginGeneratedSerialDescriptor.addElement("token", false);
            pluginGeneratedSerialDescriptor.addElement("user", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order ok, token, user follows the indices; user goes through LoginUser's serializer,
            // so its own required fields must be present inside the nested structure.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, LoginUser.$serializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SiteVerifyResponse deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            // Starts false, so when ok never arrives the value passed on already equals the
            // default the constructor stores.
            boolean ok = false;
            LoginUser user = null;
            String token = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    ok = input.decodeBooleanElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    token = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // The current user is given to the decoder as the previous value when the user
                    // element repeats.
                    user = (LoginUser) input.decodeSerializableElement(desc, 2, LoginUser.$serializer.INSTANCE, user);
                    seen |= 4;
                }
            }
            input.endStructure(desc);
            return new SiteVerifyResponse(seen, ok, token, user);
        }

        @Override
        public void serialize(Encoder encoder, SiteVerifyResponse value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // false is omitted by default, and a decoder reading that output finds no ok element
            // and restores false.
            if (output.shouldEncodeElementDefault(desc, 0) || value.ok) {
                output.encodeBooleanElement(desc, 0, value.ok);
            }
            output.encodeStringElement(desc, 1, value.token);
            output.encodeSerializableElement(desc, 2, LoginUser.$serializer.INSTANCE, value.user);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<SiteVerifyResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
