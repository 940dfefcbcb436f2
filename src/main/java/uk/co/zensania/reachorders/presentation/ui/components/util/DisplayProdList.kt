/*
 * Renders one product of an order list as a card whose quantity the user can step up or down.
 * DisplayProdListRow lays out the department, the name, a read-only count and, unless the list was
 * opened to find suppliers, the current stock. Below those it places ChangeButton pairs. Each
 * ChangeButton turns a click into a ChangeQuantityEvent on ProductViewModel, carrying a signed
 * step and the reason string. The card holds no quantity state of its own, so the count it shows
 * is whatever product.quantity holds when the row is composed.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Department
import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel
import uk.co.zensania.reachorders.utils.appContext

/**
 * The reason string is passed unchanged into every quantity event and also decides whether the
 * stock row appears; departments is only used to work out the size of the larger step.
 */
@Composable
fun DisplayProdListRow(product: ProductList, reason: String, departments: List<Department>) {
    // hiltViewModel resolves the ViewModel from the nearest ViewModelStoreOwner, so rows composed
    // under the same owner send their events to the same instance.
    val viewModel: ProductViewModel = hiltViewModel()

    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),

        ){
        // findDepartment runs on every recomposition; its result is the step size for the extra
        // button pair and is only shown when it is above 1.
        val departmentCount = findDepartment(product.department, departments)
        Column(modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {

                Text(
                    text = product.department,
                    fontSize = 18.sp,
                    textAlign = TextAlign.End
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The product name goes through the shared displayStringField helper at a 0.7
                // width fraction, while the count field beside it takes the remaining width.
                displayStringField(
                    startValue = product.name,
                    fieldWidth = 0.7f,
                    fieldLabel = R.string.label_product,
                    fontSize = 18,
                    keyboardType = KeyboardType.Text
                )

                val textStyle = TextStyle(fontSize = 28.sp, textAlign = TextAlign.Center)
                // The count field is both disabled and read-only, with an empty onValueChange, so
                // typing can never alter the quantity; only the buttons below can, by way of the
                // ViewModel.
                OutlinedTextField(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    enabled = false,
                    readOnly = true,
                    shape = RoundedCornerShape(20.dp),
                    value = product.quantity.toString(),
                    onValueChange = {},
                    textStyle = textStyle,
                    label = {
                        Text(text = "Count"
                        )
                    },
                    maxLines = 1
                )
            }

            // The reason is compared with the resolved string resource. The stock row is hidden
            // only on an exact match, so any other reason, including an empty one, shows it.
            if(reason != stringResource(R.string.list_req_find_suppliers)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.currant_stock),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 18.sp
                    )
                    Spacer(modifier = Modifier.size(18.dp))
                    Text(
                        text = product.inStock.toString(),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 18.sp
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // With a departmentCount of 6, the row shows four buttons: a minus and plus
                // stepping by 6, then a minus and plus stepping by 1. With a count of 1 or less,
                // only the single-step pair appears, so two identical pairs are never drawn.
                if(departmentCount > 1) {
                    ChangeButton(
                        viewModel = viewModel,
                        departmentCount = departmentCount,
                        product = product,
                        plusOrMinus = stringResource(R.string.minus_count),
                        quantity = product.quantity,
                        reason = reason
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    ChangeButton(
                        viewModel = viewModel,
                        departmentCount = departmentCount,
                        product = product,
                        plusOrMinus = stringResource(R.string.plus_count),
                        quantity = product.quantity,
                        reason = reason
                    )
                }
                Spacer(modifier = Modifier.size(12.dp))
                ChangeButton(
                    viewModel = viewModel,
                    departmentCount = 1,
                    product = product,
                    plusOrMinus = stringResource(R.string.minus_count),
                    quantity = product.quantity,
                    reason = reason
                )
                Spacer(modifier = Modifier.size(12.dp))
                ChangeButton(
                    viewModel = viewModel,
                    departmentCount = 1,
                    product = product,
                    plusOrMinus = stringResource(R.string.plus_count),
                    quantity = product.quantity,
                    reason = reason
                )
            }
        }
    }
}

/**
 * Takes its direction from the plusOrMinus label text rather than from a flag; departmentCount is
 * the size of the step it sends.
 */
@Composable
fun ChangeButton(
    viewModel: ProductViewModel,
    departmentCount: Int, product: ProductList,
    plusOrMinus: String, quantity: Int, reason: String ) {
    // The click compares the label with the plus_count resource read through appContext, the same
    // resource the caller used for the label. Any other label is treated as a decrease.
    Surface(
        modifier = Modifier
            .clickable(onClick = {
                if(plusOrMinus == appContext.getString(R.string.plus_count)){
                    // Sends departmentCount as a positive change, and no upper limit is checked
                    // here.
                    viewModel.onTriggeredEvent(
                        ProductStateEvents.ChangeQuantityEvent(
                            product.prodId,
                            departmentCount,
                            reason = reason
                        )
                    )
                }else{
                    // A decrease is sent only while the quantity captured at composition is above
                    // zero. For example, a quantity of 0 ignores the click, while a quantity of 10
                    // with a step of 6 sends −6.
                    if(quantity > 0){
                        viewModel.onTriggeredEvent(
                            ProductStateEvents.ChangeQuantityEvent(
                                product.prodId, -departmentCount,
                                reason = reason
                            )
                        )
                    }
                }

            }),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.primary
    ) {
        // The button text is the sign string, a space and the step, so the user sees how much one
        // tap changes the count.
        Text(
            text = "$plusOrMinus $departmentCount",
            modifier = Modifier
                .padding(10.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )
    }
}
