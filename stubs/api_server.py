#!/usr/bin/env python3
"""Stand-in for the pubs' web API (orders host and cellar host), for development and tests.

Data lives in memory, loaded from seed.json at each start (never written back); the work is done
per pub ("loc"). Usage: python3 stubs/api_server.py [PORT [SEED]]  (PORT 0, the default: a free port;
SEED: another seed file). Binds 127.0.0.1, prints "PORT <n>", serves until killed. Every call is POST with a JSON object; the reply
is a JSON object, or HTTP 400 {"error": ...} for an unknown path or "request" or a bad field.
"""
import itertools
import json
import os
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

NOT_FOUND, RAISED, NO_ORDER = "NOT FOUND", "RAISED", "NO ORDER"  # the app's resource texts
NO_DELIVERY, FIND_SUPPLIERS = "No deliveries expected", "Find Suppliers"
RESERVED = 999999999  # supplier ids from here up and this e-mail id are never deleted

# /api/<service>/<script>.php/<route>: route, handler, the "request" values it accepts
ROUTES = """
product/orders_product
    product product_view PRODUCT PREVIOUS FINDSUPPLIERS
    prices prices PRICES NEWPRICES SUPPLIERPRICES
    supplier supplier_names SUPPLIERS
    updateprices update_price UPDATEPRICE UPDATESUPPLIERPRICE
    deleteprices delete_price DELETEPRICE DELETESUPPLIERPRICE
    getdepartmets departments DEPLIST
    updatedepartmets departments DEPUPDATE
    updatequantity update_quantity QUANTITY PREVQUANTITY
    storereturn store_return RETURN
suppliers/orders_suppliers
    getsuppliers suppliers GET ADDNEWSUPPLIER
    updatesuppliers suppliers UPDATE
    deletesuppliers suppliers DELETE
orders/orders_orders
    orderstatus order_status ORDERSTATUS
    retrieveOrder order_status RETRIEVEORDER
    finishOrder order_status FINISHORDER
    submitorder submit_order SUBMITORDER
    findorder find_order FINDORDER
email/orders_email
    getemail email GETEMAIL
    newemail email NEWEMAIL
    updateemail email UPDATEEMAIL
    deleteemail email DELETEEMAIL
setting/orders_setting
    getsetting setting GETSETTING
    updatesetting setting UPDATESETTING
    deletesetting setting DELETESETTING
    getversion version VERSIONS
login/orders_login
    checkuser login GETUSER
    changepassword login PASSWORD
delivery/cellar_deliveries
    delivery delivery GET
    amendDelivery delivery AMEND
"""


class Bad(Exception):  # answered with HTTP 400
    pass


def num(b, key, kind=int):
    """A number sent as a JSON number or a string (org.json may send either)."""
    try:
        x = float(b[key]) if not isinstance(b.get(key), bool) else None
        if x is None or x != x or abs(x) == float("inf") or (kind is int and x != int(x)):
            raise ValueError
        return kind(x)
    except (KeyError, TypeError, ValueError):
        raise Bad(f"field {key!r} must be a number") from None


def text(b, key):
    if b.get(key) is None or isinstance(b[key], (dict, list)):
        raise Bad(f"field {key!r} is missing")
    return str(b[key])


def find(rows, key, value):
    for r in rows:
        if r[key] == value:
            return r
    raise Bad(f"unknown {key} {value}")


class Store:
    def __init__(self, seed):
        self.lock = threading.Lock()
        self.versions, self.next_order = seed["version"], seed["next_order"]
        self.users = {u["userid"]: u["password"] for u in seed["users"]}
        self.groups = {int(k): v for k, v in seed["groups"].items()}  # depid -> setting name
        self.pubs, sid = seed["pubs"], 0
        for p in self.pubs.values():
            p["open"] = {int(k): v for k, v in p["open"].items()}
            p["previous"] = {int(k): v for k, v in p["previous"].items()}
            p["setting"] = [{"id": (sid := sid + 1), "type": t, "name": n, "value": v}
                            for t, rows in p["setting"].items() for n, v in rows.items()]
            p.update(status=NO_ORDER, printorder=[], returns=[])
        ids = [r[k] for p in self.pubs.values() for t, k in (("prices", "priceid"), ("suppliers", "supplierid"),
               ("email", "id"), ("setting", "id")) for r in p[t] if r[k] < RESERVED]
        self.ids = itertools.count(max(ids, default=0) + 1)  # one sequence for every new row id
        self.table = {}
        for line in ROUTES.strip().splitlines():
            if not line.startswith(" "):
                script = line
                continue
            route, handler, *requests = line.split()
            self.table[f"/api/{script}.php/{route}"] = {q: getattr(self, handler) for q in requests}

    def handle(self, path, b):
        if path not in self.table:
            raise Bad(f"unknown path {path}")
        fn = self.table[path].get(b.get("request")) if isinstance(b.get("request"), str) else None
        if fn is None:
            raise Bad(f"unknown request {b.get('request')!r} for {path}")
        with self.lock:
            return fn(b)

    def pub(self, b):
        if str(b.get("loc")) not in self.pubs:
            raise Bad(f"unknown loc {b.get('loc')!r}")
        return self.pubs[b["loc"]]

    def product(self, prodid, p=None):
        """(pub, product); prodids are unique over all pubs."""
        for q in [p] if p else self.pubs.values():
            for prod in q["products"]:
                if prod["prodid"] == prodid:
                    return q, prod
        raise Bad(f"unknown prodid {prodid}")

    @staticmethod
    def supplier(p, sid):
        return next((s for s in p["suppliers"] if s["supplierid"] == sid), None)

    @staticmethod
    def dept(p, prod):
        return next((d["department"] for d in p["departments"] if d["depid"] == prod["depid"]), "")

    # ---- products ----
    def products(self, p):
        return sorted(p["products"], key=lambda x: (self.dept(p, x), x["name"]))

    def plist(self, p, view):
        """PRODUCT: listed departments, open quantities; FINDSUPPLIERS: open lines > 0; PREVIOUS: last order."""
        lines = p["previous" if view == "PREVIOUS" else "open"]
        out = []
        for x in self.products(p):
            q = lines.get(x["prodid"], 0)
            group = self.groups.get(x["depid"])
            flag = [s["value"] for s in p["setting"] if s["type"] == "LIST" and s["name"] == group]
            if (q > 0 if view == "FINDSUPPLIERS" else x["prodid"] in lines if view == "PREVIOUS"
                    else not flag or flag[0] == "TRUE"):
                out.append({"prodid": x["prodid"], "name": x["name"], "department": self.dept(p, x),
                            "colour": x["colour"], "quantity": q, "instock": x.get("instock")})
        return {"product": out}

    def product_view(self, b):
        return self.plist(self.pub(b), b["request"])

    def update_quantity(self, b):
        """quantity is a change; a line never goes below 0. Replies the list of the view it came from."""
        p, prev = self.pub(b), b["request"] == "PREVQUANTITY"
        pid, lines = self.product(num(b, "prodid"), p)[1]["prodid"], p["previous" if prev else "open"]
        lines[pid] = max(0, lines.get(pid, 0) + num(b, "quantity"))
        view = "PREVIOUS" if prev else "FINDSUPPLIERS" if b.get("fromwhere") == FIND_SUPPLIERS else "PRODUCT"
        return self.plist(p, view)

    def store_return(self, b):
        p = self.pub(b)
        p["returns"].append({k: text(b, k) for k in ("product", "sellby", "gyleno", "barrelno", "supplier")})
        return self.plist(p, "PRODUCT")

    # ---- prices ----
    def price_list(self, b):
        """A supplier's prices for the *SUPPLIER* requests, else a product's."""
        if "SUPPLIER" in b["request"]:
            sid = num(b, "supplierid")
            p = next((p for p in self.pubs.values() if self.supplier(p, sid)), None)
            if p is None:
                raise Bad(f"unknown supplierid {sid}")
            rows = [r for r in p["prices"] if r["supplierid"] == sid]
        else:
            p, prod = self.product(num(b, "prodid"))
            rows = [r for r in p["prices"] if r["prodid"] == prod["prodid"]]
        out = []
        for r in rows:
            prod, s = self.product(r["prodid"], p)[1], self.supplier(p, r["supplierid"])
            out.append({"product": prod["name"], "supplierid": r["supplierid"],
                        "supplier": s["supplier"] if s else r.get("supplier", ""), "prodid": r["prodid"],
                        "price": float(r["price"]), "suppliercode": r["suppliercode"], "size": prod.get("size", ""),
                        "priceid": r["priceid"], "department": self.dept(p, prod)})
        return {"prices": out}

    def prices(self, b):
        if b["request"] == "NEWPRICES":  # an empty row to fill in
            p, prod = self.product(num(b, "prodid"))
            p["prices"].append({"priceid": next(self.ids), "prodid": prod["prodid"], "supplierid": 0,
                                "supplier": "", "price": 0.0, "suppliercode": ""})
        return self.price_list(b)

    def supplier_names(self, b):
        names = {s["supplier"] for p in self.pubs.values() for s in p["suppliers"] if s["supplier"]}
        return {"supplierslist": [{"supplier": n} for n in sorted(names)]}

    def price_row(self, b):
        pid = num(b, "id")
        return next(((p, r) for p in self.pubs.values() for r in p["prices"] if r["priceid"] == pid), (None, None))

    def update_price(self, b):
        p, r = self.price_row(b)
        if r is None:
            raise Bad(f"unknown price id {b['id']}")
        name = text(b, "supplier")  # a supplier of the same pub, matched by name
        s = next((s for s in p["suppliers"] if s["supplier"] == name), None)
        r.update(supplierid=s["supplierid"] if s else 0, supplier=name, price=num(b, "price", float),
                 suppliercode=text(b, "suppliercode"))
        return self.price_list(b)

    def delete_price(self, b):
        p, r = self.price_row(b)
        if r is not None:
            p["prices"].remove(r)
        return self.price_list(b)

    def departments(self, b):
        p = self.pub(b)
        if b["request"] == "DEPUPDATE":
            d, count = find(p["departments"], "depid", num(b, "depid")), num(b, "depcount")
            if count < 1:
                raise Bad("depcount must be 1 or more")
            d["depcount"] = count
        return {"departmentlist": p["departments"]}

    # ---- suppliers ----
    def suppliers(self, b):
        p, req = self.pub(b), b["request"]
        if req == "ADDNEWSUPPLIER":
            p["suppliers"].append({"supplierid": next(self.ids), "supplier": "", "phone": "",
                                   "minorder": 0.0, "callday": "", "accountno": ""})
        elif req == "UPDATE":
            find(p["suppliers"], "supplierid", num(b, "id")).update(
                {k: text(b, k) for k in ("supplier", "phone", "callday", "accountno")}, minorder=num(b, "minorder", float))
        elif req == "DELETE":  # with its prices
            sid = num(b, "id")
            if sid >= RESERVED:
                raise Bad("this supplier cannot be deleted")
            p["suppliers"] = [s for s in p["suppliers"] if s["supplierid"] != sid]
            p["prices"] = [r for r in p["prices"] if r["supplierid"] != sid]
        return {"suppliers": [dict(s, minorder=float(s["minorder"])) for s in p["suppliers"]]}

    # ---- orders ----
    def order_status(self, b):
        p = self.pub(b)
        if p["status"] == RAISED and b["request"] != "ORDERSTATUS":
            if b["request"] == "FINISHORDER":  # the raised order becomes the previous one
                p["previous"], p["open"] = {k: v for k, v in p["open"].items() if v > 0}, {}
            p.update(status=NO_ORDER, printorder=[])
        return {"orderstatus": [{"status": p["status"]}]}

    def find_order(self, b):
        return {"printorder": self.pub(b)["printorder"]}

    def submit_order(self, b):
        """Raise the open order: each line goes to its cheapest supplier, under one heading per supplier."""
        p = self.pub(b)
        if p["status"] == RAISED or not any(v > 0 for v in p["open"].values()):
            return {"printorder": p["printorder"]}
        groups = {}  # supplierid (0: no price) -> [(product, quantity, price row)]
        for x in self.products(p):
            if p["open"].get(x["prodid"], 0) > 0:
                best = min((r for r in p["prices"] if r["prodid"] == x["prodid"] and r["price"] > 0
                            and self.supplier(p, r["supplierid"])), key=lambda r: (r["price"], r["priceid"]), default=None)
                groups.setdefault(best["supplierid"] if best else 0, []).append((x, p["open"][x["prodid"]], best))
        none = {"supplier": "NO SUPPLIER PRICE", "phone": "", "minorder": 0, "callday": "", "accountno": ""}
        rows, order = [], self.next_order
        self.next_order += 1
        for sid in sorted(groups, key=lambda i: (i == 0, (self.supplier(p, i) or none)["supplier"])):
            s = self.supplier(p, sid) or none
            met = sid and round(sum(r["price"] * q for _, q, r in groups[sid]), 2) >= float(s["minorder"])
            head = {"supplier": s["supplier"], "supplierid": sid, "orderheader": order, "phoneno": s["phone"]}
            rows.append(dict(head, prodid=None, itemname=s["supplier"], quantity=None, suppliercode=None,
                             minorder="TRUE" if met else "FALSE", daytocall=s["callday"], accountno=s["accountno"],
                             department=None))
            rows += [dict(head, prodid=x["prodid"], itemname=x["name"], quantity=q, suppliercode=r["suppliercode"] if r else "",
                          minorder=None, daytocall=None, accountno=None, department=self.dept(p, x))
                     for x, q, r in groups[sid]]
        rows = [dict(id=i, count=len(rows), **r) for i, r in enumerate(rows, 1)]
        p.update(status=RAISED, printorder=rows)
        return {"printorder": rows}

    # ---- e-mail, settings, versions, logins ----
    def email(self, b):
        p, req = self.pub(b), b["request"]
        if req == "NEWEMAIL":
            p["email"].append({"id": next(self.ids), "name": text(b, "name"), "usage": text(b, "usage")})
        elif req == "UPDATEEMAIL":
            find(p["email"], "id", num(b, "id")).update(name=text(b, "name"), usage=text(b, "usage"))
        elif req == "DELETEEMAIL":
            if num(b, "id") == RESERVED:
                raise Bad("this e-mail address cannot be deleted")
            p["email"] = [e for e in p["email"] if e["id"] != num(b, "id")]
        return {"email": p["email"]}

    def setting(self, b):
        p = self.pub(b)
        if b["request"] == "UPDATESETTING":  # upsert the (type, name) row
            kind, name, value = text(b, "type"), text(b, "name"), text(b, "value")
            row = next((s for s in p["setting"] if s["type"] == kind and s["name"] == name), None)
            if row:
                row["value"] = value
            else:
                p["setting"].append({"id": next(self.ids), "type": kind, "name": name, "value": value})
        elif b["request"] == "DELETESETTING":
            p["setting"] = [s for s in p["setting"] if (s["type"], s["name"]) != (text(b, "type"), text(b, "name"))]
        return {"setting": p["setting"]}

    def version(self, b):
        return {"version": [{"version": v["version"]} for v in self.versions if v["product"] == text(b, "product")]}

    def login(self, b):
        user = text(b, "userid")
        if b["request"] == "PASSWORD" and user in self.users:
            if not re.fullmatch(r"[0-9a-f]{32}", text(b, "password").lower()):
                raise Bad("password must be an MD5 hex digest")
            self.users[user] = b["password"].lower()
        return {"login": [{"userid": user, "password": self.users.get(user, NOT_FOUND)}]}

    # ---- expected deliveries (cellar host) ----
    def delivery(self, b):
        p = self.pub(b)
        if b["request"] == "AMEND":
            line, kind = find(p["delivery"], "id", num(b, "id")), text(b, "type")
            if kind == "ADD":
                line["quantity"] += 1
            elif kind == "SUBTRACT":
                line["quantity"] = max(0, line["quantity"] - 1)
            elif kind == "BOOK":  # into stock, and the line is done
                prod = self.product(line["prodid"], p)[1]
                prod["instock"] = (prod.get("instock") or 0) + line["quantity"]
                p["delivery"].remove(line)
            else:
                raise Bad(f"unknown type {kind!r}")
        rows = [{"prodid": x["prodid"], "name": x["name"], "id": d["id"], "quantity": d["quantity"],
                 "department": self.dept(p, x)} for d in p["delivery"] for x in [self.product(d["prodid"], p)[1]]]
        return {"delivery": rows or [{"prodid": 0, "name": NO_DELIVERY, "id": 0, "quantity": 0, "department": ""}]}


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, obj):
        data = json.dumps(obj).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        try:
            b = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"null")
            if not isinstance(b, dict):
                raise Bad("body must be a JSON object")
            self.reply(200, self.server.store.handle(self.path.split("?")[0], b))
        except (Bad, ValueError) as e:  # ValueError: a body that is not JSON
            self.reply(400, {"error": str(e)})
        except Exception as e:  # a bug here: say so rather than drop the connection
            self.reply(500, {"error": f"{type(e).__name__}: {e}"})

    def do_GET(self):
        self.reply(400, {"error": "use POST"})

    def log_message(self, *args):
        pass


def main():
    seed = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json")
    with open(seed, encoding="utf-8") as f:
        store = Store(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    server.store = store
    print(f"PORT {server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
