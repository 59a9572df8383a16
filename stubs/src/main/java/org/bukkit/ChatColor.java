// Bukkit API stand-in.
package org.bukkit;
public enum ChatColor {
    GOLD('6'),RED('c'),DARK_RED('4');
    char code;
    ChatColor(char code){this.code=code;}
    @Override
    public String toString(){return "\u00a7"+code;}
}
