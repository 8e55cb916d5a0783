/*
 * Carries one user's login, name, emails, role ids and avatar URL as public final fields set once.
 */
package ibase.common.v2;

import java.util.List;

/**
 * A view class for user data.
 */
public class User
{
    public User (String login, String name, List<String> emails, List<Object> roleIds, String avatarURL)
    {
        this.login = login;
        this.name = name;
        // Lists are stored as passed, not copied, so later changes to them show through.
        this.emails = emails;
        this.roleIds = roleIds;
        this.avatarURL = avatarURL;
    }

    public final String login;
    public final String name;
    public final List<String> emails;
    public final List<Object> roleIds;
    public final String avatarURL;


}
