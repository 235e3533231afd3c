/*
 * RecyclerView adapter base over a list, where subclasses fill each DataBinding row in convert.
 * Item count and item lookup can be replaced by optional lambdas set through chainable setters.
 * When no lambda is set, or it returns null, list.size and ISource's default get are used.
 * changeData refills the backing list but sends no change notification itself.
 */
package com.gallarex.core.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.DataBindingViewHolder
import com.gallarex.core.itf.IChangeData
import com.gallarex.core.itf.page.ISource
import java.util.ArrayList
import java.util.LinkedList
import java.util.Vector

abstract class ListAbstactAdapter<ListItem>(var list: List<ListItem>) : RecyclerView.Adapter<DataBindingViewHolder>(),
    IChangeData<ListItem>, ISource<ListItem> {

    init {
        // Item ids are positions (see getItemId), so an item's id changes whenever it moves in the
        // list, so stable ids stay off.
        setHasStableIds(false)
    }

    /**
     * Nullable results let a lambda fall back to the default behaviour for a single call.
     */
    private var getItemCountMethod : ((List<ListItem>)->Int?)? = null
    private var getItemMethod : ((Int,List<ListItem>)->ListItem?)? = null

    fun setItemCountMethod(method:(List<ListItem>)->Int) :  ListAbstactAdapter<ListItem>{
        getItemCountMethod = method
        return this
    }

    fun setItemMethod(method: (Int,List<ListItem>)->ListItem) : ListAbstactAdapter<ListItem>{
        getItemMethod = method
        return this
    }

    override fun realData() = list


    /**
     * Final so that subclasses bind only through convert, which gets the item from get, including
     * any custom item method.
     */
    final override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        convert(holder.getDataBinding(),get(position),position)
    }
    /**
     * For example, a count method returning 0 shows no rows while the list keeps its data.
     */
    override fun getItemCount() = getItemCountMethod?.invoke(list) ?: list.size

    override fun get(position: Int) =  getItemMethod?.invoke(position,list) ?: super.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    // Only lists of a known mutable type are refilled in place; others are left unchanged.
    override fun changeData(datas: List<ListItem>) {
        // clear runs before addAll, so passing the backing list itself as datas leaves it empty.
        list.apply {
            if(this is ArrayList<ListItem>){
                clear()
                addAll(datas)
            }else if(this is LinkedList){
                clear()
                addAll(datas)
            }else if(this is Vector){
                clear()
                addAll(datas)
            }
        }
    }

    protected abstract fun convert(d: ViewDataBinding, item: ListItem,postion: Int)
}
