// Stands in for the app's backend: e-mail address validation (syntax, disposable, free and role-based
// addresses), for the Retrofit ValidationApi.
package stubs.server;

import java.util.Set;

final class ValidationRoutes {
    private ValidationRoutes() {
    }

    static final Set<String> DISPOSABLE = Set.of("mailinator.com", "tempmail.com", "10minutemail.com", "guerrillamail.com",
            "yopmail.com", "trashmail.com", "dispostable.com");
    static final Set<String> FREE = Set.of("gmail.com", "yahoo.com", "yahoo.in", "outlook.com", "hotmail.com", "live.com",
            "icloud.com", "rediffmail.com", "protonmail.com", "aol.com");
    static final Set<String> ROLES = Set.of("admin", "info", "support", "sales", "contact", "help", "office", "noreply",
            "no-reply", "webmaster", "postmaster");

    static void register(Router r, Store s) {
        r.route("GET", "/v1/validation/email", Router.Auth.OPTIONAL, q -> {
            String email = q.q("email", "").trim().toLowerCase();
            boolean valid = email.matches("[a-z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,}");
            String local = valid ? email.substring(0, email.indexOf('@')) : "";
            String domain = valid ? email.substring(email.indexOf('@') + 1) : "";
            boolean disposable = DISPOSABLE.contains(domain);
            String message = !valid ? "The email address is not valid" : disposable ? "Disposable email addresses are not allowed" : "OK";
            return Res.api(Json.obj("email", email, "catchAll", false, "valid", valid, "disposable", disposable,
                    "free", FREE.contains(domain), "roleBased", ROLES.contains(local), "greyListed", false, "message", message));
        });
    }
}
