package com.raltevo.MatchGame.Model;

/**
 * A card of the match stack. MessageList only declares a list of it; the cards themselves are
 * GetUserlistModel.Data.
 */
public class Spot {
}
