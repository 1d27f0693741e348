/*
 * Asks the authentication service for a JWT for a given user, and turns the reply into a Single
 * that holds either the token string or an error.
 */
package kik.core.xiphias;

import com.fenterex.kin.authentication.rpc.AuthenticationService;

import kik.core.datatypes.Jid;
import kik.core.interfaces.ICommunication;

import rx.Single;

/**
 * Handles JWTs for the current user.
 */

public class XiphiasUserJWTAuthService extends XiphiasService implements IXiphiasUserJWTAuthService {
    public XiphiasUserJWTAuthService(ICommunication communication) {
        super(communication);
    }

    /**
     * Gets a new JWT for an authenticated user.
     *
     * @param userJid Identifier for the user
     * @return JWT to be used for the current user
     */
    @Override
    public Single<String> generateUserJWT(Jid userJid) {
        // Only the local part of the jid is sent. XiphiasUtils drops the domain and resource.
        AuthenticationService.GenerateUserJwtRequest.Builder requestBuilder = AuthenticationService.GenerateUserJwtRequest.newBuilder()
                .setUserJid(XiphiasUtils.getXiBareUserJidFromFullJid(userJid));

        XiphiasRequest<AuthenticationService.GenerateUserJwtResponse> xiphiasRequest =
                new XiphiasRequest<>("mobile.kin.authentication.v1.Authentication",
                        "GenerateUserJwt",
                        requestBuilder.build(),
                        AuthenticationService.GenerateUserJwtResponse.parser());

        // Goes through the default retrying path, so timeouts and server errors are retried up to
        // 5 times before the caller sees them.
        return sendRequest(xiphiasRequest)
                .flatMap((response) -> {
                    switch (response.getResult()) {
                        case REJECTED:
                            AuthenticationService.UserJwtRejectionReason.Code reason = response.getRejectionReason().getCode();
                            // A rejection becomes an Error whose message is the name of the
                            // rejection code's enum constant.
                            return Single.error(new Error(reason.name()));
                        default:
                            // Every result other than REJECTED counts as success, but only when a
                            // JWT is actually present in the reply.
                            if (!response.hasUserJwt()) {
                                return Single.error(new Error("Not JWT in response"));
                            }

                            return Single.just(response.getUserJwt().getJwt());
                    }
                });
    }

}
