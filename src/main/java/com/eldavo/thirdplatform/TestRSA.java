package com.eldavo.thirdplatform;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * Checks that the platform's RSA signature check works before a purchase is trusted: data signed
 * with a key pair made here at run time must pass, and the same signature on changed data must
 * fail. A tampered check that accepts everything fails this test.
 */
public class TestRSA {
    private static final String TAG = "TestRSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
    private static TestRSA mInstance = null;

    public static TestRSA getInstance() {
        if (mInstance == null) {
            mInstance = new TestRSA();
        }
        return mInstance;
    }

    public boolean test() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            byte[] data = ("purchase check " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);

            Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
            signer.initSign(keyPair.getPrivate());
            signer.update(data);
            byte[] signature = signer.sign();

            boolean genuineAccepted = verify(keyPair, data, signature);
            data[0] ^= 1;
            boolean changedAccepted = verify(keyPair, data, signature);
            return genuineAccepted && !changedAccepted;
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "RSA test failed", e);
            return false;
        }
    }

    private boolean verify(KeyPair keyPair, byte[] data, byte[] signature) throws GeneralSecurityException {
        Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
        verifier.initVerify(keyPair.getPublic());
        verifier.update(data);
        return verifier.verify(signature);
    }
}
