/* Stand-in for the union SDK's logged-in user; a guest has no fields the game reads. */
package com.hn.union.hnu.spg.model;

public class UserInfo {
}
