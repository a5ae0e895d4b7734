// Stand-in for MagicIndicator (not served here): the mark under the titles; a CommonNavigator shows it
// behind them when it is a View.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
